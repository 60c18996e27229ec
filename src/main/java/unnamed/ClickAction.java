/*
 * One click listener shared by three screens and chosen by kind; target is cast to the type that
 * kind expects, so a mismatched pair throws ClassCastException on click. Every kind other than 3
 * and 4 takes the history search path.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.ui.activities.EmptyActivity;
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;

/**
 * kind 3: back closes the create screen.
 * kind 4: the intro's button shows the next page, or from the last page the main screen.
 * kind 6: the history search icon asks for a text and both history tabs keep only the records
 * containing it (an empty text shows all again).
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                ((Activity) target).finish();
                return;
            case 4:
                EmptyActivity activity = (EmptyActivity) target;
                // With 3 pages, position 1 moves to page 2; a tap on page 2 opens the main screen
                // instead.
                if (activity.currentPosition < activity.viewPager2.getAdapter().getItemCount() - 1) {
                    activity.viewPager2.setCurrentItem(activity.currentPosition + 1);
                    return;
                }
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing keeps the intro out of the back stack, so back does not return to it.
                activity.finish();
                return;
            default:
                HistoryFragment fragment = (HistoryFragment) target;
                // A fresh field per tap, so an earlier search text is not kept.
                EditText input = new EditText(fragment.requireContext());
                input.setSingleLine();
                new AlertDialog.Builder(fragment.requireContext())
                        .setTitle(R.string.history_search)
                        .setView(input)
                        .setPositiveButton(R.string.history_search, (dialog, which) -> {
                            // The text is read and trimmed only when search is tapped; every entry
                            // of fragment.fragments is cast to HistoryFirstTabFragment, so each
                            // must be one.
                            for (Object tab : fragment.fragments) {
                                ((HistoryFirstTabFragment) tab).search(input.getText().toString().trim());
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
        }
    }
}
