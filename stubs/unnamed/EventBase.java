// Stand-in for the Firebase transport library's Event: a payload sent with a priority.
package unnamed;

public abstract class EventBase {
}
