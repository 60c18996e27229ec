/*
 * Exercises InterstitialAdManager's static state from MainActivity. loadAd fills interstitialAd,
 * and showAd shows the ad on a later main-looper task and starts the IntentLauncher's intent once
 * the ad closes. A shown ad blocks another for 30 seconds. Because that state is static and shared
 * across tests, freshAdState resets it both before and after each test. The tests also check that
 * an ad older than four hours is skipped and replaced by the next load, and that onboarding fills
 * its native ad frame.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.adjust.sdk.Adjust;
import com.evvolor.qrcodescanner.fromLib.OnboardingActivity;
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;
import com.evvolor.qrcodescanner.ui.activities.result.ResultCodeActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsBehaviourTest {
    private MainActivity main;
    private ShadowApplication app;
    private Intent result;

    @Before
    @After
    public void freshAdState() {
        // The ad state is static and outlives a test in the shared sandbox; a process starts clean.
        InterstitialAdManager.isLoading = false;
        InterstitialAdManager.isShowing = false;
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.adsEnabled = 1;
        Adjust.trackedAdRevenues.clear();
        // The screens are reached after the language screen has saved its choice.
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getPackageName(), 0).edit().putInt("KEY_POSITION", 0).commit();
    }

    /** Asks for the interstitial the way Create does: the result screen opens once it is over. */
    private boolean showOpensResultAtOnce() {
        // Returns true only when the result intent was started during the call itself, which means
        // no ad was shown; the identity check matches the very Intent object built in startMain.
        InterstitialAdManager.showAd(main, MainActivity.class, new IntentLauncher(main, result, 6, false));
        return app.getNextStartedActivity() == result;
    }

    private void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app = shadowOf(main.getApplication());
        // Drops whatever Main started while being set up, so only intents caused by showAd are
        // seen.
        app.clearNextStartedActivities();
        result = new Intent(main, ResultCodeActivity.class);
        // Loads the interstitial and idles the looper so the load has completed before the test
        // asks for a show.
        InterstitialAdManager.loadAd(main);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialShowsThenCarriesOnAndRestsThirtySeconds() {
        startMain();
        // An ad is loaded, so the result is not opened at once; the show is queued on the main
        // looper.
        assertFalse(showOpensResultAtOnce());
        // Running a single task shows the ad without letting it finish, so isShowing can be
        // checked in the middle.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(InterstitialAdManager.isShowing);
        // The paid event goes to Adjust and is logged under the screen that showed the ad.
        assertEquals(1, Adjust.trackedAdRevenues.size());
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(l -> l.msg.equals("MainActivity revenue 1000 micros USD")));
        // Idling lets the ad close, and only then is the result intent started.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(result, app.getNextStartedActivity());
        // An ad is still held after the first one closes.
        assertNotNull(InterstitialAdManager.interstitialAd);

        // For 30 s after an ad no other is shown.
        assertTrue(showOpensResultAtOnce());
        // Moving the clock by 30 seconds ends the rest period, so the next request shows an ad
        // again and the result waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(showOpensResultAtOnce());
    }

    @Test
    public void interstitialIsReusedForFourHoursOnly() {
        startMain();
        InterstitialAd first = InterstitialAdManager.interstitialAd;
        // Calling loadAd again while a fresh ad is held starts no new load and keeps the same
        // object.
        InterstitialAdManager.loadAd(main);
        assertFalse(InterstitialAdManager.isLoading);
        assertSame(first, InterstitialAdManager.interstitialAd);

        // Older than four hours: not shown, and a new one is loaded in its place.
        InterstitialAdManager.lastLoadTime -= 14400001;
        // The expired ad is not shown, so the result intent starts during the call.
        assertTrue(showOpensResultAtOnce());
        InterstitialAdManager.loadAd(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, InterstitialAdManager.interstitialAd);
    }

    @Test
    public void onboardingShowsItsNativeAd() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout frame = onboarding.getBinding().nativeAdFrame;
        // The frame's first child is a TextView whose text starts with "Test Ad".
        assertTrue(((TextView) frame.getChildAt(0)).getText().toString().startsWith("Test Ad"));
    }
}
