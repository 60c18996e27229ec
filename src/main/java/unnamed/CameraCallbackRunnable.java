/*
 * Wraps one camera or result callback in a Runnable so it can be run later. The constructors store
 * a kind code, a target, an int argument and a payload, and run() picks the call by kind. Kind 0
 * reports an aborted capture sequence, kind 1 reports a device error, and any other kind hands the
 * int and payload to a ResultRelay's receiver.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import java.io.Serializable;

public final class CameraCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;
    public final Object payload;

    public CameraCallbackRunnable(Object target, AutoCloseable payload, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }

    /**
     * Always sets kind 2, so run() takes the default branch.
     */
    public CameraCallbackRunnable(ResultRelay target, int arg, Serializable payload) {
        this.kind = 2;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CaptureCallbackAdapter adapter = (CaptureCallbackAdapter) this.target;
                ((CameraCaptureSession.CaptureCallback) adapter.callback).onCaptureSequenceAborted((CameraCaptureSession) this.payload, this.arg);
                return;
            case 1:
                ((DeviceStateCallbackAdapter) this.target).callback.onError((CameraDevice) this.payload, this.arg);
                return;
            default:
                ((ResultRelay) this.target).receiver.deliver(this.arg, (Serializable) this.payload);
                return;
        }
    }
}
