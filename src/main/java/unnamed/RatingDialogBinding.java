/*
 * Groups the dialog's scroll-view root with the bindings of its feedback and rating panels, so one
 * object reaches every view.
 */
package unnamed;

import android.widget.ScrollView;

/**
 * Views of layout dialog_rating: the root and its two panels.
 */
public final class RatingDialogBinding {
    public final ScrollView root;
    public final FeedbackBinding feedback;
    public final RatingContentBinding rating;

    public RatingDialogBinding(ScrollView root, FeedbackBinding feedback, RatingContentBinding rating) {
        this.root = root;
        this.feedback = feedback;
        this.rating = rating;
    }
}
