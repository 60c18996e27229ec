/*
 * Runs a cold start: the startup provider is created, then SplashActivity, then MainActivity from
 * the intent the splash started. The test checks the app-open ad twice: the splash shows one and
 * reports its revenue before Main opens, and after Main goes to the background and comes back
 * another is shown over Main. While that second ad is up, Main's banner container is hidden, and
 * it reappears once the ad closes. Each paid ad is counted in Adjust.trackedAdRevenues, and
 * AdsManager's static isOpenShowingAd and openAd show the current state.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.startup.InitializationProvider;
import com.adjust.sdk.Adjust;
import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.SplashActivity;
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The process lifecycle is process-wide, so this runs in a sandbox of its own (a fresh process),
 * where the system's part is done first: the manifest's startup provider is created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.lifecycle")
public class AppOpenAdTest {

    @Test
    public void appOpenAdOnStartAndOnReturn() {
        Application app = RuntimeEnvironment.getApplication();
        // Creates the androidx startup provider by its manifest authority, so the initializers it
        // declares run before any activity starts.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // A second run: the language is chosen, so the splash goes on to Main.
        app.getSharedPreferences(app.getPackageName(), 0).edit()
                .putInt("KEY_POSITION", 0).putBoolean("KEY_OPEN", false).commit();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The splash showed the app-open ad and its revenue went to Adjust before Main opened.
        assertEquals(0.001, Adjust.trackedAdRevenues.get(0).revenue, 1e-9);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Follows the system's order: the splash pauses, Main is set up, then the splash stops and
        // is destroyed.
        splash.pause();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        splash.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // The switch from the splash to Main adds no second ad.
        assertEquals(1, Adjust.trackedAdRevenues.size());

        // Away and back: the app-open ad covers Main, its banner hidden meanwhile.
        main.pause().stop();
        // One second in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().resume();
        View banner = main.get().findViewById(R.id.adView_container);
        // One task shows the ad, leaving it open so the hidden banner can be observed.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(AdsManager.isOpenShowingAd);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // Idling lets the ad close; the banner becomes visible again and a second revenue is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdsManager.isOpenShowingAd);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, Adjust.trackedAdRevenues.size());
        // A new app-open ad is held after the shown one closes.
        assertNotNull(AdsManager.openAd);
    }
}
