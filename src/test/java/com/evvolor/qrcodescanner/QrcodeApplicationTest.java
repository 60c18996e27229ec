/*
 * Checks, in one test, what application start-up leaves behind. Ad unit ids are copied from string
 * resources into AdConfigHolder. The remote config is registered with the service locator and the
 * app container, with its in-review and social defaults and a zero minimum fetch interval. The
 * settings provider is bound to the application and its KEY_SHARE_APP preferences. Realm's default
 * configuration points at the QrDatabase file, and the ad SDKs are initialised with an
 * interstitial loaded.
 */
package com.evvolor.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;
import io.realm.Realm;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AdConfig;
import unnamed.AdConfigHolder;
import unnamed.AppContainer;
import unnamed.ConfigComponent;
import unnamed.InterstitialAdManager;
import unnamed.RemoteConfig;
import unnamed.ServiceLocator;
import unnamed.ServiceLocatorImpl;
import unnamed.SettingsProvider;

@RunWith(RobolectricTestRunner.class)
public class QrcodeApplicationTest {

    /** What the application Robolectric created from the manifest has set up. */
    @Test
    public void startSetsUpAdIdsRemoteConfigPreferencesStoreAndAds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Lets start-up work posted to the main looper run before any state is read.
        shadowOf(Looper.getMainLooper()).idle();
        AdConfig ids = AdConfigHolder.config;
        assertEquals(app.getString(R.string.banner), ids.bannerId);
        assertEquals(app.getString(R.string.general_interstitial_add_unit_id), ids.interstitialId);
        assertEquals(app.getString(R.string.language_native_add_unit_id), ids.languageNativeId);
        assertEquals(app.getString(R.string.open_app_add_unit_id), ids.openAppId);
        assertEquals(app.getString(R.string.ad_id_native_exit), ids.exitNativeId);

        RemoteConfig config = (RemoteConfig) ServiceLocator.current.remoteConfig;
        assertSame(ServiceLocatorImpl.instance, ServiceLocator.current);
        // The locator's remote config and the ConfigComponent default from AppContainer must be
        // the same object, not equal copies.
        assertSame(((ConfigComponent) AppContainer.getInstance().get(ConfigComponent.class)).getDefault(), config);
        assertEquals("true", config.getString("inreview"));
        assertTrue(ServiceLocatorImpl.instance.isInReview());
        assertEquals("https://www.instagram.com/sample_studio/",
                new JSONObject(config.getString("social")).getJSONObject("instagram").getString("link"));
        // The -1 default makes a missing key fail instead of passing as 0.
        assertEquals(0L, config.fetchHandler.metadata.prefs.getLong("minimum_fetch_interval_in_seconds", -1));
        assertNotNull(config.fetchHandler.fetched);

        // Writes through the application's own preferences and reads back through
        // SettingsProvider.mPrefs, which proves both use the same KEY_SHARE_APP file.
        app.getSharedPreferences("KEY_SHARE_APP", 0).edit().putString("KEY_SETTING", "{}").commit();
        assertEquals("{}", SettingsProvider.mPrefs.getString("KEY_SETTING", ""));
        assertSame(app, SettingsProvider.instance.mContext);

        assertEquals("QrDatabase", Realm.defaultConfiguration.name);
        // Opening the default instance shows the database file sits at the app's database path
        // under that name.
        assertEquals(app.getDatabasePath("QrDatabase").getPath(), Realm.getDefaultInstance().sharedRealm.db.getPath());

        assertTrue(MobileAds.getRequestConfiguration().getTestDeviceIds().contains("67962429CEC123491AAB4217FEC8D6E7"));
        assertNotNull(InterstitialAdManager.interstitialAd);
        assertTrue(UnityAds.initialized);
    }
}
