/*
 * Dismisses the given RatingDialog on any click; kind is kept, but both values reach the same
 * dismiss, so either panel's close button ends the whole dialog.
 */
package unnamed;

import android.view.View;

/**
 * Close button of a RatingDialog panel: kind 0 the rating panel, 1 the feedback panel. Both dismiss.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final RatingDialog dialog;
    public final int kind;

    public DismissClickListener(RatingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
