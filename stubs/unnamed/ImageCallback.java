// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener.
package unnamed;

public interface ImageCallback {
    void onImageAvailable(ImageReaderProxy source);
}
