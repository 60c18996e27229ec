/*
 * ViewPager2 page callback that copies the selected page into the intro activity's currentPosition
 * field.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.evvolor.qrcodescanner.ui.activities.EmptyActivity;

/**
 * kind 1: the intro screen keeps the selected page in currentPosition.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final EmptyActivity activity;
    public final int kind;

    public PageChangeCallback(EmptyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        // Updated on page selection only, not on scroll progress.
        activity.currentPosition = position;
    }
}
