/*
 * Handles the outcome of a rating dialog by kind. Kind 1 switches the same dialog to its feedback
 * panel. Every other kind opens the store listing for the package name of the dialog's context.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Default rating callbacks of RatingDialog. Kind 0 (high rating) opens the store page of the app,
 * over http when no app takes the market scheme; kind 1 (low rating) turns to the feedback panel.
 */
public final class RatingCallback {
    public final RatingDialog dialog;
    /**
     * Only 1 is tested; any other value takes the store path.
     */
    public final int kind;

    public RatingCallback(RatingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    public void onResult(RatingDialog ratingDialog, int rating, boolean thresholdPassed) {
        if (kind == 1) {
            dialog.showFeedbackPanel();
            return;
        }
        // The rating and threshold arguments are not read; the kind alone picks the action.
        Context context = dialog.getContext();
        String packageName = context.getPackageName();
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the dialog's context is not
            // an activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // This second start is not inside the try, so an ActivityNotFoundException here
            // propagates to the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
