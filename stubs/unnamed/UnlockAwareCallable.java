// Stand-in for Firebase's heartbeat jobs: kind 0 reads the stored identifiers, kind 1 stores the pending ones.
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.Callable;

public final class UnlockAwareCallable implements Callable {
    public final UnlockAwareTaskRunner runner;
    public final int kind;

    public UnlockAwareCallable(UnlockAwareTaskRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    /**
     * Kind 0 gives the identifiers last stored, joined by commas ("" before any); kind 1 stores the
     * runner's pending identifiers and gives null.
     */
    @Override
    public Object call() {
        if (kind == 0) {
            return runner.taskHolder.storage().getString("identifiers", "");
        }
        runner.taskHolder.storage().edit().putString("identifiers", TextUtils.join(",", runner.identifiers)).apply();
        return null;
    }
}
