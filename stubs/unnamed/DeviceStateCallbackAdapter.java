// Stand-in for CameraX's StateCallbackExecutorWrapper: a device state callback run on an executor.
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class DeviceStateCallbackAdapter {
    public CameraDevice.StateCallback callback;
}
