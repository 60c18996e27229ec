/*
 * Runnable that hands the fragment's finished camera provider future to bindCamera.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

/**
 * Kind 15: binds the camera once the fragment's provider future is done. Failure and interruption
 * are only logged.
 */
public final class CameraBindRunnable implements Runnable {
    public final QrScanFragment fragment;

    public CameraBindRunnable(QrScanFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            // The result is cast to CameraProvider; any other value throws ClassCastException,
            // which this catch does not cover.
            fragment.bindCamera((CameraProvider) fragment.cameraFuture.get());
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
