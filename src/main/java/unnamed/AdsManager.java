/*
 * Static state and operations for one app-open ad: loadAd fills openAd and stamps loadTime,
 * isAdAvailable judges the ad by its age, and showAd hands it to an activity with callbacks
 * attached. isAdLoading keeps a second load from starting while one is in flight, and
 * isOpenShowingAd blocks a second showing. Every field is a plain static shared by all callers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * The app-open ad, shared by the whole process: loaded ahead, shown by the splash and when the app
 * comes back to the foreground. AdCallback mode 1 ends a showing.
 */
public abstract class AdsManager {
    /**
     * There is no purchase here, so ads are never removed.
     */
    public static boolean adsRemoved = false;
    public static AppOpenAd openAd = null;
    public static boolean isOpenShowingAd = false;
    public static boolean isAdLoading = false;
    /**
     * Milliseconds since the epoch of the last successful load, compared with the current time in
     * isAdAvailable.
     */
    public static long loadTime = 0;

    /**
     * A loaded ad is used for at most four hours.
     */
    public static boolean isAdAvailable() {
        return openAd != null && new Date().getTime() - loadTime <= 14400000;
    }

    /**
     * Starts a load unless one is running or an ad is ready. onLoaded (may be null) runs when that
     * load is over, loaded or not, or at once when an ad is already ready.
     */
    public static void loadAd(final Runnable onLoaded, Context context) {
        if (isAdLoading || isAdAvailable()) {
            // While a load runs, onLoaded is dropped rather than queued; only the ad-already-ready
            // case runs it here.
            if (onLoaded != null && !isAdLoading) {
                onLoaded.run();
            }
            return;
        }
        // Set before the asynchronous load starts, so calls arriving in the meantime take the
        // early return above.
        isAdLoading = true;
        AppOpenAd.load(context, AdConfigHolder.config.openAppId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                openAd = ad;
                loadTime = new Date().getTime();
                isAdLoading = false;
                if (onLoaded != null) {
                    onLoaded.run();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failure leaves openAd and loadTime untouched; onLoaded still runs, so a caller
                // waiting on it can move on.
                isAdLoading = false;
                if (onLoaded != null) {
                    onLoaded.run();
                }
            }
        });
    }

    /**
     * Shows the ready ad; without one (or while one is up) the listener is told at once and a new
     * load starts.
     */
    public static void showAd(Activity activity, DismissListener listener) {
        if (isOpenShowingAd || !isAdAvailable()) {
            listener.onDismiss();
            loadAd(null, activity);
            return;
        }
        // Paid events go through ViewHolderAdapter kind 0, with the showing activity as their
        // context.
        openAd.setOnPaidEventListener(new ViewHolderAdapter(new AdContext(activity), 0));
        openAd.setFullScreenContentCallback(new AdCallback(1, listener, activity));
        openAd.show(activity);
    }
}
