// Stand-in for Firebase Remote Config's fetch() step: a successful fetch becomes a task with no result.
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigSuccessMapper implements SuccessContinuation<Void, Void> {
    public final int kind;

    public ConfigSuccessMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(Void result) {
        return Tasks.forResult(null);
    }
}
