// Stand-in for CameraX's ImageReaderProxy: a source of camera images.
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {
    CaptureImage acquireLatestImage();

    CaptureImage acquireNextImage();

    void close();

    int getHeight();

    int getWidth();

    int getImageFormat();

    int getMaxImages();

    Surface getSurface();

    void setListener(ImageCallback callback, Executor executor);

    void clearListener();
}
