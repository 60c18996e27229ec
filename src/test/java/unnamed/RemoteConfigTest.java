/*
 * Checks that the in-review flag read by ServiceLocatorImpl follows remote config: the built-in
 * defaults at start, the backend's value only once SplashActivity has fetched and activated, then
 * a realtime update. The Language screen's native ad, hidden while in review, is the visible
 * reader.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.SplashActivity;
import com.evvolor.qrcodescanner.fromLib.LanguageActivity;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /**
     * Builds a fresh LanguageActivity each call, so the ad slot shows the flag at that moment.
     */
    private int languageNativeAd() {
        return Robolectric.buildActivity(LanguageActivity.class).setup().get().findViewById(R.id.fl_native).getVisibility();
    }

    /** Defaults first, then the backend's values after the splash's fetch/activate and on a realtime update. */
    @Test
    public void publishedValuesReachTheReaders() {
        shadowOf(Looper.getMainLooper()).idle();
        ServiceLocatorImpl locator = ServiceLocatorImpl.instance;
        RemoteConfig config = (RemoteConfig) locator.remoteConfig;
        assertTrue(locator.isInReview());
        assertEquals(View.GONE, languageNativeAd());

        // A value put in the backend changes nothing until a fetch and activate run.
        FetchHandler.backend.put("inreview", "false");
        assertTrue(locator.isInReview());
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(locator.isInReview());
        assertEquals(View.VISIBLE, languageNativeAd());
        // keys the backend lacks keep the defaults, now those of res/xml/remote_config_defaults.xml
        assertTrue(config.getString("social").contains("\"https://www.instagram.com/sample_studio/\""));

        // A realtime update takes effect without another splash.
        RealtimeHandler.publish(Collections.singletonMap("inreview", "true"));
        assertTrue(locator.isInReview());
        assertEquals(View.GONE, languageNativeAd());
    }
}
