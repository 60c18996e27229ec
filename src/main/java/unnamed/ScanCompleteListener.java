/*
 * A completion listener that writes a debug log line with the task's success flag under the tag
 * QrScan.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 24: logs that a scan ended and whether it succeeded.
 */
public final class ScanCompleteListener implements OnCompleteListener {
    /**
     * The kind argument is not kept.
     */
    public ScanCompleteListener(int kind) {
    }

    @Override
    public final void onComplete(@NonNull Task task) {
        Log.d("QrScan", "Scan done, success " + task.isSuccessful());
    }
}
