// Stand-in for CameraX's SettableImageProxy: an image with the capture info it was matched to.
package unnamed;

import android.util.Size;

import java.util.ArrayList;

public final class ImageWrapper implements CaptureImage {
    public final CaptureImage image;
    public final PendingCapture info;
    public final ArrayList closeListeners = new ArrayList();

    /**
     * size is ignored here, unlike CameraX, which reports it as the image's width and height.
     */
    public ImageWrapper(CaptureImage image, Size size, PendingCapture info) {
        this.image = image;
        this.info = info;
    }

    public void addOnCloseListener(ImageReaderListener listener) {
        closeListeners.add(listener);
    }

    @Override
    public void close() {
        image.close();
        for (Object listener : closeListeners) {
            ((ImageReaderListener) listener).onImageClose(this);
        }
    }

    @Override
    public PendingCapture getImageInfo() {
        return info;
    }
}
