// Stand-in for CameraX's ImageProxy: a camera image, closed when done with.
package unnamed;

public interface CaptureImage extends ImageRef {
    void close();

    PendingCapture getImageInfo();
}
