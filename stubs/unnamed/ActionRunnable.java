// Stand-in for the CameraX lambda that tells a listener an image is available.
package unnamed;

public final class ActionRunnable implements Runnable {
    public final ImageReaderProxy source;
    public final ImageCallback callback;

    public ActionRunnable(int kind, ImageReaderProxy source, ImageCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onImageAvailable(source);
    }
}
