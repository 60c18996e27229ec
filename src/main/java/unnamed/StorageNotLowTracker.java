/*
 * Tracks whether device storage is not low, as a WorkManager constraint, from the storage OK and
 * storage LOW broadcasts. The starting state comes from the sticky broadcast for those actions and
 * is true when there is none. Later broadcasts update the state through setState.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class StorageNotLowTracker extends BroadcastReceiverConstraintTracker {

    public StorageNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    public final void onBroadcastReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast with no action is ignored and leaves the state unchanged.
        if (null == action) return;

        Logger logger = Logger.get();
        intent.getAction();
        logger.debug();

        // An action other than these two leaves the state as it was.
        switch (action) {
            case Intent.ACTION_DEVICE_STORAGE_LOW: {
                setState(false);
            } break;
            case Intent.ACTION_DEVICE_STORAGE_OK: {
                setState(true);
            } break;
        }
    }

    @Override
    public final Object getInitialState() {
        // Registering a null receiver returns the current sticky broadcast, if any.
        Intent stickyIntent = mAppContext.registerReceiver(null, getIntentFilter());
        // With no sticky broadcast, or one that has no action, the tracker starts as true.
        if (stickyIntent == null || stickyIntent.getAction() == null) {
            return true;
        }

        String action = stickyIntent.getAction();
        switch (action) {
            case Intent.ACTION_DEVICE_STORAGE_LOW:
                return false;
            case Intent.ACTION_DEVICE_STORAGE_OK:
                return true;
            default:
                return null;
        }
    }

    static {
        Logger.tagWithPrefix("StorageNotLowTracker");
    }
}
