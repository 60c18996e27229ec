/*
 * Completion callback for an interstitial load that writes its outcome into
 * InterstitialAdManager's static fields, state shared with any code that reads that manager.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

/**
 * Ends an InterstitialAdManager load: a loaded ad is kept with its load time, for the four-hour
 * reuse; either way loading is over.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAdManager.interstitialAd = ad;
        // Milliseconds since the epoch, the age from which the four-hour reuse is measured.
        InterstitialAdManager.lastLoadTime = new Date().getTime();
        InterstitialAdManager.isLoading = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Cleared on failure so no earlier ad stays stored after a failed reload.
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isLoading = false;
    }
}
