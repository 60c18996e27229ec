/*
 * Supplies a given list of fragments to a ViewPager, with fixed page titles.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evvolor.qrcodescanner.R;

import java.util.ArrayList;

/**
 * The History pages in list order: the scanned codes, then the created ones.
 */
public class HistoryPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments;
    public final Context context;

    public HistoryPagerAdapter(FragmentManager fragmentManager, ArrayList fragments, Context context) {
        // Only the visible page reaches the resumed state, so a tab's onResume, and with it its
        // reload, runs as the tab is shown.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is titled scan and every other position create, so the titles assume exactly
        // two pages.
        return context.getString(position == 0 ? R.string.history_tab_scan : R.string.history_tab_create);
    }
}
