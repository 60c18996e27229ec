// Stand-in for CameraX's ImageInfo and CameraCaptureResult: when the frame was captured.
package unnamed;

public interface PendingCapture {
    long getTimestamp();
}
