/*
 * Runs identifier and flush work on the executor only while the device user is unlocked, passing
 * this runner to an UnlockAwareCallable. When the user is locked, fetchIdentifier returns an
 * already-completed task holding an empty string. flushPending starts its work only when the
 * identifiers set is non-empty and the user is unlocked. It returns nothing, so a caller cannot
 * observe the task it creates.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class UnlockAwareTaskRunner implements HeartBeatController, HeartBeatInfo
{
    public final HeartBeatInfoStorage       taskHolder;
    public final UserAgentPublisher listener;
    public final Set identifiers;
    public final Executor executor;
    public final Context  context;

    public UnlockAwareTaskRunner(Context context, String maxId, Set identifiers, UserAgentPublisher listener, Executor executor) {
        // Each runner creates its own storage from the context and maxId passed in.
        this.taskHolder = new HeartBeatInfoStorage(1, context, maxId);
        this.identifiers = identifiers;
        this.executor = executor;
        this.listener = listener;
        this.context = context;
    }

    public final Task fetchIdentifier() {
        UserManager userManager = this.context.getSystemService(UserManager.class);

        if (!userManager.isUserUnlocked())
            return Tasks.forResult("");

        return Tasks
                .call(executor, new UnlockAwareCallable(this, 0));
    }

    public final void flushPending() {
        if (this.identifiers.size() > 0) {
            UserManager userManager = this.context.getSystemService(UserManager.class);

            if (!userManager.isUserUnlocked())
                Tasks.forResult((Object) null);
            else
                Tasks
                        .call(this.executor, new UnlockAwareCallable(this, 1));
        } else {
            Tasks.forResult(null);
        }
    }
}
