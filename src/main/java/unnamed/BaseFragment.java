/*
 * onViewCreated drives the whole set-up: it reads the status bar height, calls bindViews, then the
 * three set-up hooks in fixed order, then one theme hook. The hooks are chained defaults, so each
 * subclass overrides only the names it uses and the rest stay empty.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;

/**
 * Base of the tab fragments: inflates the layout, binds the views, sets them up, then runs the dark
 * or the light hook as the dark-mode setting says. The screens name their hooks differently (scan:
 * setupListeners/applyColors/getStatusBarMode, history: setupViewPager/applyTheme/getViewType,
 * settings: onInitialize/applyDarkTheme/getPageType); each overrides the ones it has.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Status bar height in pixels, set before setup, for the fake status bar views.
     */
    public int statusBarHeight;

    public abstract void bindViews(View view);

    /**
     * Delegates to getLayoutResId, whose default 0 is never a valid resource id, so a subclass
     * must override one of the two or inflation fails.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    public void setupListeners() {
    }

    public void setupViewPager() {
    }

    public void onInitialize() {
    }

    /**
     * The dark default runs both applyColors and applyTheme, so scan and history get their dark
     * hooks without overriding this one.
     */
    public void applyDarkTheme() {
        applyColors();
        applyTheme();
    }

    public void applyColors() {
    }

    public void applyTheme() {
    }

    public void applyLightTheme() {
    }

    /**
     * 1: the screen shows under light status bar icons; 2: a light header wants dark icons (light
     * theme only).
     */
    public int getStatusBarMode() {
        // Chained through getViewType to getPageType, so whichever of the three a subclass
        // overrides decides; all default to 1.
        return getViewType();
    }

    public int getViewType() {
        return getPageType();
    }

    public int getPageType() {
        return 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before bindViews so subclasses can size views from it during set-up.
        statusBarHeight = BaseViewActivity.systemBarHeight(requireContext(), "status_bar_height");
        bindViews(view);
        setupListeners();
        setupViewPager();
        onInitialize();
        boolean darkMode = BaseViewActivity.isDarkMode();
        if (darkMode) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        // Dark status bar icons are asked for only when the mode is 2 and dark mode is off; every
        // other case gets light icons.
        WindowCompat.getInsetsController(requireActivity().getWindow(), view)
                .setAppearanceLightStatusBars(getStatusBarMode() == 2 && !darkMode);
    }
}
