/*
 * Resets a BackProgressScaler once its translate animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslateEndListener extends AnimatorListenerAdapter {
    public final BackProgressScaler host;
    public final boolean flag;
    public final int amount;

    public TranslateEndListener(BackProgressScaler host, boolean flag, int amount) {
        this.host = host;
        this.flag = flag;
        this.amount = amount;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        BackProgressScaler scaler = this.host;
        // Clears the leftover horizontal offset, then reapplies back progress at zero with the
        // stored flag and amount.
        scaler.view.setTranslationX(0.0f);
        scaler.applyBackProgress(0.0f, flag, amount);
    }
}
