// Stand-in for Firebase's user agent provider handed to the heartbeat controller.
package unnamed;

public interface TaskListener {
}
