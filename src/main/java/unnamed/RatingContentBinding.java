/*
 * Holds direct references to the star-rating panel's views, so RatingDialog can reach them without
 * lookups. The constructor receives every view of the panel, including ones the dialog never
 * touches, and keeps only the root, the close icon, the two action buttons, the title and content
 * texts, the icon and the rating bar.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.nikartm.button.FitButton;

/**
 * Views of the star panel (id rating) of dialog_rating that RatingDialog uses.
 */
public final class RatingContentBinding {
    public final ConstraintLayout root;
    public final ImageView btnCloseRating;
    public final FitButton dialogRatingButtonNegative;
    public final FitButton dialogRatingButtonPositive;
    public final TextView dialogRatingContent;
    public final ImageView dialogRatingIcon;
    public final RatingBar dialogRatingRatingBar;
    public final TextView dialogRatingTitle;

    /**
     * background, guildline, rating and marginBot are accepted but not stored, so they cannot be
     * reached through this binding.
     */
    public RatingContentBinding(ConstraintLayout root, View background, ImageView btnCloseRating, FitButton dialogRatingButtonNegative, FitButton dialogRatingButtonPositive, TextView dialogRatingContent, ImageView dialogRatingIcon, RatingBar dialogRatingRatingBar, TextView dialogRatingTitle, View guildline, ConstraintLayout rating, View marginBot) {
        this.root = root;
        this.btnCloseRating = btnCloseRating;
        this.dialogRatingButtonNegative = dialogRatingButtonNegative;
        this.dialogRatingButtonPositive = dialogRatingButtonPositive;
        this.dialogRatingContent = dialogRatingContent;
        this.dialogRatingIcon = dialogRatingIcon;
        this.dialogRatingRatingBar = dialogRatingRatingBar;
        this.dialogRatingTitle = dialogRatingTitle;
    }
}
