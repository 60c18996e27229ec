/*
 * Next-button handler for the onboarding pager. It moves forward one page while the last page is
 * not showing; on the last page it starts MainActivity and finishes onboarding, so back does not
 * return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evvolor.qrcodescanner.fromLib.OnboardingActivity;
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;

/**
 * kind 0, Next: the next page, or from the last page the main screen.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;
    public final int kind;

    public OnboardingClickListener(OnboardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // fifthView is the binding's pager; the cast fails if it is some other view type.
        ViewPager pager = (ViewPager) activity.getBinding().fifthView;
        // With 4 layouts, pages 0-2 move forward and page 3 opens the main screen.
        if (pager.getCurrentItem() < activity.layouts.size() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
