// Stand-in for CameraX's process camera provider: binds use cases to the stand-in back camera.
package unnamed;

/**
 * One provider per process. initFuture is set once under lock; cameraSystem once it completes.
 */
public final class CameraProvider {
    public static final CameraProvider instance = new CameraProvider();
    public final Object lock = new Object();
    public ProviderFuture initFuture;
    public CameraSystem cameraSystem;
    public final CameraRepository cameraRepository = new CameraRepository();
    public int mode;

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Binds the use cases to the camera the selector's filters pick and registers it for owner;
     * the camera then sends its frame to the analysis use case. The stand-in has only a back lens,
     * so a filter for any other lens finds no camera.
     */
    public final BoundCamera bind(QrScanFragment owner, LensSelector selector, PreviewUseCase preview, CaptureUseCase capture, AnalysisUseCase analysis) {
        for (Object filter : selector.filters) {
            if (((LensFilter) filter).lens != CameraSystem.LENS_BACK) {
                throw new IllegalArgumentException("No available camera can be found");
            }
        }
        BoundCamera camera = new BoundCamera(owner);
        camera.useCaseAdapter.useCases.add(preview);
        camera.useCaseAdapter.useCases.add(capture);
        camera.useCaseAdapter.useCases.add(analysis);
        synchronized (cameraRepository.lock) {
            cameraRepository.cameras.put(new CameraKey(owner), camera);
        }
        // Sends one frame only, at binding, while CameraX keeps sending frames to the analyzer
        // while the owner's lifecycle is started.
        cameraSystem.deliverFrame(analysis);
        return camera;
    }
}
