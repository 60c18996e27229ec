/*
 * Listener object carrying only an Activity and a pixel size; it adds no methods of its own.
 */
package unnamed;

import android.app.Activity;

/**
 * Carries the screen that opens the result and the pixel size of the code to encode.
 */
public final class CreateQrCodeCallback implements OnCreateQRCodeListener {
    public final Activity activity;
    public final int size;

    public CreateQrCodeCallback(Activity activity, int size) {
        this.activity = activity;
        this.size = size;
    }
}
