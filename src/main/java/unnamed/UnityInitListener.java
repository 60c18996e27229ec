/*
 * Receives the Unity Ads SDK's initialisation callback and writes the outcome to logcat under the
 * UnityAds tag: debug level on success, error level on failure.
 */
package unnamed;

import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity Ads initialisation result, logged only; the splash loads its interstitial afterwards.
 */
public class UnityInitListener implements IUnityAdsInitializationListener {

    @Override
    public void onInitializationComplete() {
        Log.d("UnityAds", "Unity Ads initialization complete");
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // The failure line joins the SDK's error enum and its message text.
        Log.e("UnityAds", "Unity Ads initialization failed: " + error + " - " + message);
    }
}
