/*
 * Collects the settings a rating dialog is built from. The model and night mode are fixed at
 * construction; the flags and callbacks are set afterwards.
 */
package unnamed;

import android.content.Context;

/**
 * What RatingDialog shows and does. Callbacks left null get the dialog's defaults on create.
 */
public final class RatingDialogArgs {
    public final RatingModel ratingModel;
    public final boolean nightMode;
    /**
     * These flags are false until set.
     */
    public boolean isRatingFixed;
    public boolean showFeedbackFirst;
    public boolean cancelable;
    public RatingCallback highRatingCallback;
    public RatingCallback lowRatingCallback;

    /**
     * The context argument is not kept.
     */
    public RatingDialogArgs(Context context, RatingModel ratingModel, boolean nightMode) {
        this.ratingModel = ratingModel;
        this.nightMode = nightMode;
    }
}
