// Stand-in for Google Mobile Ads' AdListener: told the outcome of a banner or native load.
package com.google.android.gms.ads;

/**
 * Load outcomes only; the Mobile Ads AdListener also has click, close, impression and open
 * callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
