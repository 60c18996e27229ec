/*
 * Defers starting an activity until a dismiss callback fires, holding the launching activity and
 * the intent until then.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts intent from activity once the interstitial is dismissed, or at once when none is shown.
 */
public final class IntentLauncher implements DismissListener {
    public final Activity activity;
    public final Intent intent;
    public final int kind;
    public final boolean flag;

    public IntentLauncher(Activity activity, Intent intent, int kind, boolean flag) {
        this.activity = activity;
        this.intent = intent;
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Runs when the ad closes, so the new screen opens only after the ad is gone.
     */
    @Override
    public void onDismiss() {
        activity.startActivity(intent);
    }
}
