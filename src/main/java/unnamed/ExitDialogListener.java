/*
 * Gives any implementer a default reaction to the exit dialog's choice.
 */
package unnamed;

import android.app.Activity;

/**
 * The screen behind the exit dialog (Main keeps the default): exit finishes it, which leaves the
 * app; stay shows the banner hidden for the dialog again.
 */
public interface ExitDialogListener {
    default void onDialogAction(DialogAction action) {
        // Only 1 finishes; any other value takes the stay path. The cast fails unless the
        // implementer is an Activity.
        if (action.action == 1) {
            ((Activity) this).finish();
        } else {
            AdBannerHelper.showAdContainer();
        }
    }
}
