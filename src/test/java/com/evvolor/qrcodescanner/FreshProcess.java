/*
 * A Robolectric lifecycle plugin. Before each test's application is set up, it resets the static
 * fields the app keeps per process: singletons, service-locator slots, ad flags, the Realm
 * registry, fetch and realtime registries, and camera state. The next application then starts from
 * the same empty state a new process would have. Singletons and references become null,
 * collections are cleared and flags return to their starting values. Its first call only clears
 * the first flag.
 */
package com.evvolor.qrcodescanner;

import com.unity3d.ads.UnityAds;
import io.realm.Realm;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import unnamed.AdState;
import unnamed.AdsManager;
import unnamed.AdsSdkHelper;
import unnamed.AppContainer;
import unnamed.CameraProvider;
import unnamed.FetchHandler;
import unnamed.GoogleMobileAdsConsentManager;
import unnamed.InterstitialAdManager;
import unnamed.PreferencesHolder;
import unnamed.RealtimeHandler;
import unnamed.ServiceLocator;
import unnamed.ServiceLocatorImpl;
import unnamed.SettingsProvider;

/**
 * A device starts the app in a new process; Robolectric keeps one class loader for many tests.
 * Before each test's application is created this clears what the app and its stand-ins keep per
 * process in static fields, so each test starts the app as a fresh process (registered in
 * META-INF/services). The first test of a class loader starts fresh anyway, and touching the classes
 * before its main looper exists would fail.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {
    /**
     * Static, so it stays false for every later test run in the same class loader.
     */
    private static boolean first = true;

    @Override
    public void onSetupApplicationState() {
        if (first) {
            first = false;
            return;
        }
        SettingsProvider.instance = null;
        SettingsProvider.mPrefs = null;
        ServiceLocator.current = ServiceLocatorImpl.instance = null;
        GoogleMobileAdsConsentManager.instance = null;
        PreferencesHolder.instance = null;
        AppContainer.containers.clear();
        // Each open Realm's db is closed before the map is emptied, so no database handle stays
        // open once its entry is gone.
        Realm.openRealms.values().forEach(realm -> realm.db.close());
        Realm.openRealms.clear();
        FetchHandler.backend.clear();
        RealtimeHandler.running.clear();
        UnityAds.initialized = AdsSdkHelper.initialized = false;
        AdState.isShown = false;
        AdsManager.openAd = null;
        AdsManager.isOpenShowingAd = AdsManager.isAdLoading = false;
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isLoading = InterstitialAdManager.isShowing = false;
        // This counter is set back to 1, not to zero.
        InterstitialAdManager.adsEnabled = 1;
        // The CameraProvider instance is kept; only its init future and its list of cameras are
        // reset.
        CameraProvider.instance.initFuture = null;
        CameraProvider.instance.cameraRepository.cameras.clear();
    }
}
