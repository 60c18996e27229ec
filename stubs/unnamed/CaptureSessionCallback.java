// Stand-in for CameraX's session state callback that creates the capture session.
package unnamed;

public interface CaptureSessionCallback {
    void createCaptureSession(SessionConfig config);
}
