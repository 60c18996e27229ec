/*
 * One object serves two Task hooks: as a SuccessContinuation it drops the fetch result, and as an
 * OnCompleteListener it logs the outcome.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * kind 24: a finished fetch continues with no result, so activation can follow.
 * kind 26: logs how fetch and activate ended.
 */
public final class ConfigTaskCallback implements OnCompleteListener, SuccessContinuation {
    public final int kind;

    public ConfigTaskCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        // An already-finished null task lets the chain move on at once, whatever the fetch
        // produced.
        return Tasks.forResult(null);
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, since on a failed task it throws.
            AppLogger.log("Config params updated: " + task.getResult());
        } else {
            AppLogger.log("Config fetch failed: " + task.getException());
        }
    }
}
