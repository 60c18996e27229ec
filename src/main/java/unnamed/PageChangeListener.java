/*
 * ViewPager listener that sets the onboarding title from a fixed table of four strings when a page
 * is selected; scroll callbacks do nothing.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.fromLib.OnboardingActivity;

/**
 * kind 0: the onboarding title follows the selected page.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Indexed by page position: page 0 gets onboarding_title_1 and page 3 gets onboarding_title_4.
     */
    public static final int[] TITLES = {R.string.onboarding_title_1, R.string.onboarding_title_2,
            R.string.onboarding_title_3, R.string.onboarding_title_4};
    public final OnboardingActivity activity;
    public final int kind;

    public PageChangeListener(OnboardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * fourthView is the title view; position must be below TITLES.length.
     */
    @Override
    public void onPageSelected(int position) {
        ((AppCompatTextView) activity.getBinding().fourthView).setText(TITLES[position]);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
