/*
 * Keeps one process-wide interstitial ad in static fields and shows it on request. loadAd starts a
 * load only when nothing is loading or showing and no fresh ad is cached; it calls the ad SDK with
 * the configured unit id. showAd displays the cached ad only if it is fresh and ads are enabled,
 * after attaching revenue and full-screen callbacks. In every other case showAd calls the dismiss
 * listener directly.
 */
package unnamed;

import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public abstract class InterstitialAdManager {
    public static int adsEnabled = 1;
    public static boolean isLoading = false;
    public static boolean isShowing = false;
    public static InterstitialAd interstitialAd = null;
    public static long lastLoadTime = 0;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ReloadRunnable requestQueue = new ReloadRunnable(2);

    public static final void loadAd(ContextWrapper contextWrapper) {
        Intrinsics.checkNotNullParameter(contextWrapper, "context");
        if (!isLoading && !isShowing) {
            if (interstitialAd != null) {
                long time = new Date().getTime();
                long loadedAt = lastLoadTime;
                // a loaded ad is reused for at most four hours
                long maxAge = 14400000;
                if (time - loadedAt <= maxAge) {
                    return;
                } else {
                    // A cached ad past the age limit is dropped before a new load begins.
                    interstitialAd = null;
                }
            }
            // isLoading is set before the asynchronous load starts, so calls made while the load
            // is in flight return early at the guard above.
            isLoading = true;
            AdConfig config = AdConfigHolder.config;
            if (config != null) {
                AdRequest build = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                InterstitialAd.load(contextWrapper, config.interstitialId, build, new InterstitialLoadCallback());
                return;
            }
            // Without a config set in AdConfigHolder, this throws instead of loading.
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
    }

    public static final void showAd(final FragmentActivity activity, final Class<?> cls, final DismissListener dismissListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The simple class name of the caller's screen is passed to the revenue listener.
        String simpleName = cls.getSimpleName();
        if (!isLoading && !isShowing && adsEnabled != 0 && interstitialAd != null) {
            long time = new Date().getTime();
            long loadedAt = lastLoadTime;
            // Uses the same four-hour freshness limit as loadAd; an older ad is not shown.
            if (time - loadedAt <= 14400000) {
                InterstitialAd paidAd = interstitialAd;
                Intrinsics.checkNotNull(paidAd);
                paidAd.setOnPaidEventListener(new InterstitialRevenueListener(activity, simpleName, 13, false));
                InterstitialAd callbackAd = interstitialAd;
                Intrinsics.checkNotNull(callbackAd);
                callbackAd.setFullScreenContentCallback(new AdCallback(dismissListener, activity));
                InterstitialAd adToShow = interstitialAd;
                Intrinsics.checkNotNull(adToShow);
                adToShow.show(activity);
                return;
            }
        }
        // Every path that does not show an ad ends here, so the caller carries on immediately.
        dismissListener.onDismiss();
    }
}
