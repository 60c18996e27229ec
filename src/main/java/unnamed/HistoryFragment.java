/*
 * Builds a two-tab history screen. bindViews looks up the header, tab strip, pager, status-bar
 * placeholder and search icon. setupViewPager then sizes the placeholder, fills the pager with two
 * child fragments, links the tabs to it and attaches layout and click actions. applyTheme sets the
 * background colors, the title color and the search icon image. setupViewPager and applyTheme use
 * the views stored by bindViews, so bindViews has to run before either of them.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evvolor.qrcodescanner.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class HistoryFragment extends BaseFragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public View statusBarPlaceholder;
    public LinearLayout rootLayout;
    public TextView headerTitle;
    public ImageView searchIcon;


    public final ArrayList fragments = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    public final void bindViews(View view) {
        this.tabLayout = view.findViewById(R.id.tabHistory);
        this.viewPager = view.findViewById(R.id.viewPager);
        this.statusBarPlaceholder = view.findViewById(R.id.statusBarFake);
        this.rootLayout = view.findViewById(R.id.rootHistory);
        this.headerTitle = view.findViewById(R.id.txtHeaderHistory);
        this.searchIcon = view.findViewById(R.id.imgSearch);
    }

    @Override
    public final void setupViewPager() {
        // Set status bar height
        statusBarPlaceholder.getLayoutParams().height = statusBarHeight;
        // Changing the layout params height does not re-measure the view by itself, so
        // requestLayout is needed for the new height to take effect.
        statusBarPlaceholder.requestLayout();

        // Setup ViewPager and TabLayout
        fragments.add(new HistoryFirstTabFragment());
        fragments.add(new HistorySecondTabFragment());

        // The adapter receives the list holding the two tab fragments in this order, first tab
        // then second.
        HistoryPagerAdapter pFragment = new HistoryPagerAdapter(getChildFragmentManager(), fragments, getActivity());
        viewPager.setAdapter(pFragment);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must be set
        // before this call.
        tabLayout.setupWithViewPager(viewPager);

        ViewTreeObserver vto = tabLayout.getViewTreeObserver();
        // The listener runs on global layout passes of the view tree that contains the tab strip.
        vto.addOnGlobalLayoutListener(new LayoutListenerAction(this, 3));

        searchIcon.setOnClickListener(new ClickAction(this, 6));
    }

    @Override
    public final int getViewType() {
        return 2;
    }

    @Override
    public final void applyTheme() {
        rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorSubBgDark));
        headerTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDarkTitle));
        tabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorMainBgDark));

        searchIcon.setImageResource(R.drawable.ic_search_dark);
    }
}
