/*
 * Load listener for a Unity Ads placement that only writes the outcome to AppLogger; it neither
 * retries nor changes the splash's state.
 */
package unnamed;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * The splash's Unity interstitial load.
 */
public final class InterstitialLoadListener implements IUnityAdsLoadListener {
    public final BaseSplashActivity activity;

    public InterstitialLoadListener(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        AppLogger.log("Unity ad loaded: " + placementId);
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // The line carries the placement, the error kind and the message, separated by single
        // spaces.
        AppLogger.log("Unity ad failed to load: " + placementId + " " + error + " " + message);
    }
}
