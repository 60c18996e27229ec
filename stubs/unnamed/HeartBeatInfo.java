// Stand-in for Firebase's heartbeat info interface.
package unnamed;

public interface HeartBeatInfo {
}
