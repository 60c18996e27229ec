// Stand-in helper for Google Mobile Ads (no such class there): how the stand-in's test ads load and show, with no network.
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public final class TestAds {
    /**
     * What one showing of a test ad earns: 1000 micros, 0.001 USD.
     */
    public static final long VALUE_MICROS = 1000;

    /**
     * Runs on the main thread after the caller returns, the way the SDK calls back.
     */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * A request for an ad unit id fills at once with a test ad; without an id it fails.
     */
    public static LoadAdError checkAdUnitId(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(1, "Invalid request: missing ad unit id", "com.google.android.gms.ads");
        }
        return null;
    }

    /**
     * A full-screen test ad reports it is shown, its paid event, then its dismissal.
     */
    public static void show(FullScreenContentCallback callback, OnPaidEventListener paidListener) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(new AdValue(AdValue.PrecisionType.ESTIMATED, "USD", VALUE_MICROS));
            }
        });
        // Dismissal follows in the next posted message with no user action, whereas an SDK ad is
        // dismissed only when the user closes it.
        post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    /**
     * A loaded full-screen test ad (interstitial, app open): its callbacks, and show as above.
     */
    public abstract static class FullScreenAd {
        private final String adUnitId;
        private FullScreenContentCallback fullScreenContentCallback;
        private OnPaidEventListener onPaidEventListener;

        protected FullScreenAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.fullScreenContentCallback = callback;
        }

        public void setOnPaidEventListener(OnPaidEventListener listener) {
            this.onPaidEventListener = listener;
        }

        /**
         * The activity is ignored; the SDK shows the ad over it.
         */
        public void show(Activity activity) {
            TestAds.show(fullScreenContentCallback, onPaidEventListener);
        }
    }
}
