// Stand-in for CameraX's CaptureCallbackExecutorWrapper: a capture callback run on an executor.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackAdapter {
    public CameraCaptureSession.CaptureCallback callback;
}
