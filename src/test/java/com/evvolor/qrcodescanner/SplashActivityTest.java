/*
 * Covers the splash screen's branches. A first run passes consent, requests ads, shows the
 * app-open ad and then opens Language; a run with KEY_OPEN false opens Main; a failed app-open
 * load moves on at once. An app-open load already under way makes the splash wait for a 10 s
 * timeout, or, if the splash is paused when the timeout passes, show the ready ad on resume and
 * then move on. Whether the ad was shown is read from the AppLogger log tag, and the next screen
 * from the shadow application's started-intent queue.
 */
package com.evvolor.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.evvolor.qrcodescanner.fromLib.LanguageActivity;
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import unnamed.AdConfigHolder;
import unnamed.AdState;
import unnamed.AdsManager;
import unnamed.GoogleMobileAdsConsentManager;
import unnamed.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<SplashActivity> start() {
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /**
     * Returns null when nothing was started; otherwise it pops one intent, so a second call sees
     * the next start.
     */
    private String next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private boolean openAdShown() {
        // Matches the exact log message, so the check depends on that text not changing.
        return ShadowLog.getLogsForTag("AppLogger").stream().anyMatch(l -> l.msg.equals("isOpenShowingAdtrue"));
    }

    /** Consent, ads requested, the app-open ad shown, then Language on the first run. */
    @Test
    public void firstRunShowsOpenAdThenLanguage() {
        start();
        assertTrue(GoogleMobileAdsConsentManager.instance.consentInformation.canRequestAds());
        assertNotNull(InterstitialAdManager.interstitialAd);
        assertTrue(openAdShown());
        assertTrue(AdState.isShown);
        assertEquals(LanguageActivity.class.getName(), next());
    }

    @Test
    public void laterRunOpensMain() {
        // KEY_OPEN false is what marks a later run; without it the splash takes the first-run path
        // to Language.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("KEY_OPEN", false).commit();
        start();
        assertEquals(MainActivity.class.getName(), next());
    }

    /** A failed ad load moves on at once, without the ad and without waiting for the timeout. */
    @Test
    public void failedAdLoadMovesOnAtOnce() {
        // An empty app-open unit id is what makes the load fail here.
        AdConfigHolder.config.openAppId = "";
        start();
        assertFalse(openAdShown());
        assertEquals(LanguageActivity.class.getName(), next());
    }

    /** An app-open load already running when the splash asks: the splash waits for its 10 s timeout. */
    @Test
    public void loadAlreadyRunningWaitsForTimeout() {
        // Starting a load before the splash exists means the splash finds a load already under
        // way.
        AdsManager.loadAd(null, app);
        start();
        // At 9 s the timeout has not passed, so nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(next());
        // One more second reaches the 10 s timeout, and Language opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LanguageActivity.class.getName(), next());
    }

    /** The timeout passing while the splash is away: on its return the ready ad is shown, then it moves on. */
    @Test
    public void awayDuringTimeoutShowsReadyAdOnReturn() {
        AdsManager.loadAd(null, app);
        // Paused right after setup, so the splash is not in the foreground when the timeout
        // passes.
        ActivityController<SplashActivity> splash = start().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(next());
        assertFalse(openAdShown());
        // Resuming brings the splash back; the idle below lets it show the ad and then start
        // Language.
        splash.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(openAdShown());
        assertEquals(LanguageActivity.class.getName(), next());
    }
}
