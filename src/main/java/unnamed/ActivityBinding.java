/*
 * Holds the views of two screen layouts in one shape, so code reaches the root, the native ad
 * frame and five other views through the same fields whichever layout was inflated. The
 * constructor that was called fixes what each of firstView to fifthView means, so a reader must
 * know which layout built the object before casting a field back to its real view type.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * The bound views of activity_language and activity_onboarding. Each layout has its own
 * constructor, which decides which view each field holds.
 */
public final class ActivityBinding {
    public final ConstraintLayout root;
    public final FrameLayout nativeAdFrame;
    /**
     * Typed as View because the two layouts put different view types here; for example firstView
     * is the done image in the language layout but the shadow image in onboarding.
     */
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;

    /**
     * activity_language: done, back, progress, language list, toolbar.
     */
    public ActivityBinding(ConstraintLayout root, AppCompatImageView done, FrameLayout nativeAdFrame,
                           AppCompatImageView back, ProgressBar progress, RecyclerView list, RelativeLayout toolbar) {
        this.root = root;
        this.nativeAdFrame = nativeAdFrame;
        this.firstView = done;
        this.secondView = back;
        this.thirdView = progress;
        this.fourthView = list;
        this.fifthView = toolbar;
    }

    /**
     * activity_onboarding: shadow, dots, next, title, pager.
     */
    public ActivityBinding(ConstraintLayout root, DotsIndicator dots, FrameLayout nativeAdFrame,
                           AppCompatImageView shadow, AppCompatTextView next, AppCompatTextView title, ViewPager pager) {
        this.root = root;
        this.nativeAdFrame = nativeAdFrame;
        this.firstView = shadow;
        this.secondView = dots;
        this.thirdView = next;
        this.fourthView = title;
        this.fifthView = pager;
    }
}
