/*
 * attach only hands the pager to the indicator, and the indicator library follows the pages from
 * then on; kind plays no part in it.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * kind 0: one dot per page of the pager, following its position.
 */
public final class DotsAttacher {
    public final int kind;

    public DotsAttacher(int kind) {
        this.kind = kind;
    }

    public void attach(DotsIndicator indicator, ViewPager2 pager) {
        indicator.setViewPager2(pager);
    }
}
