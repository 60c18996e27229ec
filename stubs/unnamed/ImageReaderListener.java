// Stand-in for CameraX's ForwardingImageProxy.OnImageCloseListener.
package unnamed;

/**
 * Told when an image closes, as onImageClose or as onEvent; the one not overridden leads to the
 * other.
 */
public interface ImageReaderListener {
    default void onImageClose(ImageRef image) {
        onEvent(image);
    }

    default void onEvent(ImageRef image) {
    }
}
