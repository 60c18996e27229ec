// Stand-in for the capture callback of CameraX's MetadataImageReader.
package unnamed;

public final class ImageAvailableListener {
    public final ImageReaderPool pool;

    public ImageAvailableListener(ImageReaderPool pool, int kind) {
        this.pool = pool;
    }

    /** Queues the finished capture in the pool to be paired with its image. */
    public void onCaptureCompleted(PendingCapture capture) {
        synchronized (pool.lock) {
            pool.pendingCaptures.put(capture.getTimestamp(), capture);
            pool.dispatchReadyImages();
        }
    }
}
