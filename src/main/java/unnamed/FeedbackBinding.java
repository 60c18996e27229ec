/*
 * Holds the feedback panel's views as fields so RatingDialog can reach them without lookups; the
 * constructor receives views that were already found and only stores them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.nikartm.button.FitButton;

/**
 * Views of the feedback panel (id feedback) of dialog_rating that RatingDialog uses.
 */
public final class FeedbackBinding {
    public final ConstraintLayout root;
    public final ImageView btnCloseFeedback;
    public final ImageView dialogFeedbackIcon;
    public final FitButton dialogRatingButtonFeedbackCancel;
    public final FitButton dialogRatingButtonFeedbackSubmit;
    public final EditText dialogRatingFeedback;
    public final TextView dialogRatingFeedbackTitle;

    /**
     * Views arrive in this fixed parameter order. Swapping two of the same type, such as the
     * cancel and submit buttons, would still compile but would wire the wrong view.
     */
    public FeedbackBinding(ConstraintLayout root, View background, ImageView btnCloseFeedback, ImageView dialogFeedbackIcon, FitButton dialogRatingButtonFeedbackCancel, FitButton dialogRatingButtonFeedbackSubmit, EditText dialogRatingFeedback, TextView dialogRatingFeedbackTitle, ConstraintLayout feedback, View marginBot) {
        this.root = root;
        this.btnCloseFeedback = btnCloseFeedback;
        this.dialogFeedbackIcon = dialogFeedbackIcon;
        this.dialogRatingButtonFeedbackCancel = dialogRatingButtonFeedbackCancel;
        this.dialogRatingButtonFeedbackSubmit = dialogRatingButtonFeedbackSubmit;
        this.dialogRatingFeedback = dialogRatingFeedback;
        this.dialogRatingFeedbackTitle = dialogRatingFeedbackTitle;
    }
}
