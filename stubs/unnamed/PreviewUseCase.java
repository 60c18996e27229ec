// Stand-in for CameraX's preview use case: its config and the view it shows on.
package unnamed;

import androidx.camera.view.PreviewView;

public final class PreviewUseCase {
    public final PreviewConfig config;
    public PreviewView surfaceProvider;

    public PreviewUseCase(PreviewConfig config) {
        this.config = config;
    }

    /**
     * This stub only stores the view. CameraX also sends the provider a surface request once the
     * use case is bound.
     */
    public final void setSurfaceProvider(PreviewView surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }
}
