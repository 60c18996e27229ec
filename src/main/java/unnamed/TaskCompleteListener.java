/*
 * Checks the finished fetch and, only on success, activates the RemoteConfig held by the given
 * ServiceLocator.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of the application's remote config fetch. A successful fetch is activated, so its
 * values replace the defaults; a failed one leaves the defaults in place.
 */
public class TaskCompleteListener implements OnCompleteListener {
    public final ServiceLocator serviceLocator;

    public TaskCompleteListener(ServiceLocator serviceLocator) {
        this.serviceLocator = serviceLocator;
    }

    @Override
    public void onComplete(Task task) {
        // remoteConfig must already hold a RemoteConfig when a fetch succeeds: null there throws
        // NullPointerException, and any other type throws ClassCastException.
        if (task.isSuccessful()) {
            ((RemoteConfig) serviceLocator.remoteConfig).activate();
        }
    }
}
