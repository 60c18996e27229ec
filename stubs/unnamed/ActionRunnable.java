// Stand-in for the CameraX lambda that tells a listener an image is available.
package unnamed;

public final class ActionRunnable implements Runnable {
    public final ImageSource2 source;
    public final ImageCallback callback;

    public ActionRunnable(int kind, ImageSource2 source, ImageCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onImageAvailable(source);
    }
}
