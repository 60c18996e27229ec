/*
 * Relays each camera auto-focus result to the focus host by posting a DispatchRunnable, built with
 * this listener and code 1, to the host's handler, whatever the success flag.
 */
package unnamed;

import android.hardware.Camera;

public final class AutoFocusListener implements Camera.AutoFocusCallback {
    public final CameraFocusHost focusHost;

    public AutoFocusListener(CameraFocusHost cameraFocusHost) {
        this.focusHost = cameraFocusHost;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        this.focusHost.handler.post(new DispatchRunnable(this, 1));
    }
}
