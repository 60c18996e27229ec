/*
 * initialize guards MobileAds.initialize with a static flag, and setup only logs before calling
 * it. showNativeAd builds a fresh AdLoader on every call and, when an ad arrives, draws a text
 * view with its headline into the given frame.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * Starts the Mobile Ads SDK once per process and shows native ads in a screen's ad frame.
 */
public abstract class AdsSdkHelper {
    public static boolean initialized;

    public static void initialize(Context context) {
        if (!initialized) {
            // The flag is set before the SDK call, so a repeated call returns at once even while
            // initialisation is still running.
            initialized = true;
            MobileAds.initialize(context, new AdsInitListener());
        }
    }

    /**
     * Main screen set-up: the SDK is started if the splash has not done it.
     */
    public static void setup(Activity activity, String adUnitId) {
        AppLogger.log("ads sdk setup: " + adUnitId);
        initialize(activity);
    }

    /**
     * Loads a native ad for the placement and shows its headline in frame once loaded.
     */
    public static void showNativeAd(Activity activity, String placement, FrameLayout frame) {
        AppLogger.log("native ad requested: " + placement);
        // Every placement loads from the languageNativeId unit; placement is only logged.
        new AdLoader.Builder(activity, AdConfigHolder.config.languageNativeId)
                .forNativeAd(nativeAd -> {
                    TextView adView = new TextView(activity);
                    adView.setText(nativeAd.getHeadline());
                    // Old content is removed first, so repeated loads into one frame leave a
                    // single ad view.
                    frame.removeAllViews();
                    frame.addView(adView);
                    frame.setVisibility(View.VISIBLE);
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
