// Stand-in for CameraX's AndroidImageReaderProxy: an ImageReader as an image source.
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class ImageReaderWrapper implements ImageReaderProxy {
    public final ImageReader reader;

    public ImageReaderWrapper(ImageReader reader) {
        this.reader = reader;
    }

    /** The image, or null, with its own timestamp as its capture info. */
    public static CaptureImage wrap(Image image) {
        return image == null ? null : new CaptureImage() {
            @Override
            public void close() {
                image.close();
            }

            @Override
            public PendingCapture getImageInfo() {
                return image::getTimestamp;
            }
        };
    }

    @Override
    public CaptureImage acquireLatestImage() {
        return wrap(reader.acquireLatestImage());
    }

    @Override
    public CaptureImage acquireNextImage() {
        return wrap(reader.acquireNextImage());
    }

    @Override
    public void close() {
        reader.close();
    }

    @Override
    public int getHeight() {
        return reader.getHeight();
    }

    @Override
    public int getWidth() {
        return reader.getWidth();
    }

    @Override
    public int getImageFormat() {
        return reader.getImageFormat();
    }

    @Override
    public int getMaxImages() {
        return reader.getMaxImages();
    }

    @Override
    public Surface getSurface() {
        return reader.getSurface();
    }

    @Override
    public void setListener(ImageCallback callback, Executor executor) {
        // The null handler makes ImageReader call back on the calling thread's looper; CameraX's
        // proxy posts to a main-thread handler first.
        reader.setOnImageAvailableListener(r -> executor.execute(() -> callback.onImageAvailable(this)), null);
    }

    @Override
    public void clearListener() {
        reader.setOnImageAvailableListener(null, null);
    }
}
