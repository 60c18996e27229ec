// Stand-in for CameraX's SynchronizedCaptureSessionOpener.
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.List;

public interface CameraSessions {
    static ListenableFuture openCaptureSession(CameraSessions sessions, CameraDevice device, SessionConfig config, List surfaces) {
        return sessions.open(device, config, surfaces);
    }

    /** Opens a session on device with those surfaces; the future completes once it is open. */
    ListenableFuture open(CameraDevice device, SessionConfig config, List surfaces);
}
