// Stand-in for CameraX's small camera callbacks: kind 15 hands a frame to the app's analyzer, 22 gives the provider; 19 (ImageReaderPool) and SessionOpenAction only keep a target.
package unnamed;

public final class ImageListener implements ImageCallback {
    public final Object target;

    public ImageListener(Object target, int kind) {
        this.target = target;
    }

    /**
     * Kind 15: one analysis frame for the analyzer (target).
     */
    public final void analyze(Object frame) {
        ((FrameAnalyzer) target).analyze((BitmapImage) frame);
    }

    /**
     * Kind 19: a new image of the reader fills the pool (target).
     */
    @Override
    public final void onImageAvailable(ImageReaderProxy source) {
        ((ImageReaderPool) target).fillFromSource(source);
    }

    /**
     * Kind 22: the provider, which holds the camera system once initialisation is done.
     */
    public final Object apply(Object cameraSystem) {
        return CameraProvider.instance;
    }
}
