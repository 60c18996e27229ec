/*
 * A failure listener that logs the exception at error level under the tag QrScan and does nothing
 * more.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Kind 24: a scan that failed is only logged.
 */
public final class ScanFailureListener implements OnFailureListener {
    /**
     * The kind argument is dropped.
     */
    public ScanFailureListener(int kind) {
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        Log.e("QrScan", "Scanning failed", e);
    }
}
