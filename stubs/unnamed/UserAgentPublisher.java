// Stand-in for Firebase's user agent publisher, as the heartbeat controller is handed it.
package unnamed;

public interface UserAgentPublisher {
}
