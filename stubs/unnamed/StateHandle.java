// Stand-in for the Firebase transport library's state handle passed to a HandleConsumer.
package unnamed;

public interface StateHandle {
}
