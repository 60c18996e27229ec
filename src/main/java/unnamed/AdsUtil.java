/*
 * One entry point that starts loading the interstitial held by InterstitialAdManager.
 */
package unnamed;

import android.content.ContextWrapper;

public abstract class AdsUtil {

    /**
     * Preloads the shared interstitial so it is ready when a screen first asks for it.
     */
    public static void loadInterAd(ContextWrapper context) {
        InterstitialAdManager.loadAd(context);
    }
}
