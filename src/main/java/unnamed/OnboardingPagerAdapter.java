/*
 * Fragment pager adapter that builds one Page per position and passes the layout resource in the
 * fragment's arguments, so the system can restore the page from those arguments when it recreates
 * it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per layout id in layouts.
 */
public final class OnboardingPagerAdapter extends FragmentPagerAdapter {
    public final List layouts;

    public OnboardingPagerAdapter(FragmentManager fragmentManager, List layouts) {
        // Only the visible page is moved to resumed; the neighbouring pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.layouts = layouts;
    }

    @Override
    public Fragment getItem(int position) {
        Page page = new Page();
        Bundle args = new Bundle();
        // Cast to Integer, so layouts must hold boxed layout ids or a ClassCastException follows.
        args.putInt("layout", (Integer) layouts.get(position));
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return layouts.size();
    }

    /**
     * Shows the layout named in its arguments.
     */
    public static final class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // requireArguments throws if the page was created without arguments.
            return inflater.inflate(requireArguments().getInt("layout"), container, false);
        }
    }
}
