/*
 * Checks MainActivity's shell: its four bottom tabs and the fragment each one puts in
 * frameContainer, and the banner area with its loading text. Back either asks through ExitDialog,
 * which carries the exit native ad, or leaves at once when ads are removed or an interstitial is
 * showing. System-bar insets become margins on the root, and the dark setting recolours the menu
 * and each tab. Shared static and preference state is reset around every test, and launch asserts
 * the banner's loading placeholder on the way up.
 */
package com.evvolor.qrcodescanner.ui.activities.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import com.evvolor.qrcodescanner.R;
import com.google.android.gms.ads.AdView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    @After
    public void resetProcessState() {
        // Statics and the settings preferences outlive one test in the shared sandbox.
        AdsManager.adsRemoved = false;
        InterstitialAdManager.isShowing = false;
        SettingsProvider.mPrefs.edit().clear().commit();
        // Main is reached after the language screen has saved its choice.
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName(), 0).edit().putInt("KEY_POSITION", 0).commit();
    }

    private MainActivity launch() {
        // Only create() runs first, so the loading text can be checked before the banner load has
        // had a chance to finish.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = controller.get();
        // The loading text holds the banner's place until the load is over.
        TextView loading = main.findViewById(R.id.tv_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(loading.getMinimumHeight() > 0);
        // Completes the lifecycle; the idle lets the banner load end, which hides the loading
        // text.
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, loading.getVisibility());
        return main;
    }

    /**
     * Returns whatever fragment sits in frameContainer once the click's transaction has run.
     */
    private static Object tap(MainActivity main, View tab) {
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    private static int bg(View view) {
        // Assumes a plain colour background; any other drawable throws ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void tabsBannerAndExitDialog() {
        MainActivity main = launch();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameContainer) instanceof QrScanFragment);
        assertEquals(View.VISIBLE, main.bottomMenu.scanSelectedLine.getVisibility());
        ViewGroup container = main.findViewById(R.id.adView_container);
        // A loaded banner gives the AdView one child; the failed-banner test below expects no
        // AdView at all.
        assertEquals(1, ((AdView) container.getChildAt(0)).getChildCount());

        assertTrue(tap(main, main.bottomMenu.createItem) instanceof CreateFragment);
        assertEquals(View.VISIBLE, main.bottomMenu.createSelectedLine.getVisibility());
        // The selected-line marker moves to the tapped tab and leaves the scan tab.
        assertEquals(View.GONE, main.bottomMenu.scanSelectedLine.getVisibility());
        assertTrue(tap(main, main.bottomMenu.historyItem) instanceof HistoryFragment);
        assertTrue(tap(main, main.bottomMenu.settingItem) instanceof SettingFragment);
        assertTrue(tap(main, main.bottomMenu.scanItem) instanceof QrScanFragment);

        // Back asks first: the banner hides and the dialog carries the exit native ad.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ExitDialog dialog = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The banner container becomes INVISIBLE rather than GONE while the dialog is up.
        assertEquals(View.INVISIBLE, container.getVisibility());
        assertTrue(dialog.binding.nativeTemplate.getText().toString().startsWith("Test Ad"));
        // With the native ad loaded, the dialog's placeholder is hidden.
        assertEquals(View.GONE, dialog.binding.placeholder.root.getVisibility());

        // Stay keeps the app open and brings the banner back; Exit leaves.
        dialog.binding.stayButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Stay dismisses the dialog and makes the banner visible again without finishing.
        assertEquals(View.VISIBLE, container.getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((ExitDialog) ShadowDialog.getLatestDialog()).binding.exitButton.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backLeavesAtOnceWhenAdsRemovedOrInterstitialUp() {
        // With ads removed, the banner area stays invisible and back finishes without a dialog.
        AdsManager.adsRemoved = true;
        MainActivity main = launch();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.adView_container).getVisibility());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        AdsManager.adsRemoved = false;
        main = launch();
        // Set after launch, so only the back press sees an interstitial as showing.
        InterstitialAdManager.isShowing = true;
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedBannerLeavesAndRootTakesSystemBarMargins() {
        // An empty banner id makes the load fail, and the AdView is taken out of the container.
        AdConfigHolder.config.bannerId = "";
        MainActivity main = launch();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.adView_container)).getChildCount());

        // Left, right and bottom margins follow the system bars; the top one stays.
        View root = main.findViewById(R.id.rootMain);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
        // A known top margin is set first, so it can be seen that the insets leave it alone.
        params.topMargin = 5;
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(10, 40, 20, 30)).build());
        params = (FrameLayout.LayoutParams) root.getLayoutParams();
        // Insets of 10, 40, 20 and 30 (left, top, right, bottom) give margins of 10, 5, 20 and 30;
        // the top inset of 40 is ignored.
        assertArrayEquals(new int[] {10, 5, 20, 30},
                new int[] {params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin});
    }

    @Test
    public void darkSettingRecoloursMainAndItsTabs() {
        MainActivity light = launch();
        assertEquals(light.getColor(R.color.white), bg(light.bottomMenu.menuContainer));
        assertEquals(R.drawable.line, shadowOf(light.viewLine.getBackground()).getCreatedFromResId());

        AppSettings settings = SettingsProvider.instance.loadSettings();
        // The setting is saved, and a new launch reads it, so the dark colours apply from
        // creation.
        settings.darkMode.enabled = true;
        ResultSource.save(settings);
        MainActivity dark = launch();
        assertEquals(dark.getColor(R.color.colorSubBgDark), bg(dark.bottomMenu.menuContainer));
        assertEquals(R.drawable.line_dark_mode, shadowOf(dark.viewLine.getBackground()).getCreatedFromResId());
        // Each tab's own dark hook runs through the base fragment.
        assertEquals(dark.getColor(R.color.colorMainBgDark), bg(dark.findViewById(R.id.overlayPermissionCamera)));
        tap(dark, dark.bottomMenu.settingItem);
        // After switching tabs, the settings tab's root takes the dark sub-background as well.
        assertEquals(dark.getColor(R.color.colorSubBgDark), bg(dark.findViewById(R.id.rootSetting)));
    }
}
