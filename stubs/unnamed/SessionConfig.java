// Stand-in for CameraX's SessionConfig: what a capture session is opened with.
package unnamed;

public interface SessionConfig {
}
