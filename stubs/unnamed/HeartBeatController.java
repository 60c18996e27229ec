// Stand-in for Firebase's heartbeat controller interface.
package unnamed;

public interface HeartBeatController {
}
