// Stand-in for CameraX's ImageCaptureException and SurfaceClosedException.
package unnamed;

public class CaptureException extends Exception {
    public CaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
