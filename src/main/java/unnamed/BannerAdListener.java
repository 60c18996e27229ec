/*
 * Listens to one AdView's load and keeps MainActivity's loading indicator in step with it through
 * AdBannerHelper.
 */
package unnamed;

import android.widget.LinearLayout;

import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Main's banner: the loading text goes once the load is over; a banner that failed leaves the
 * container.
 */
public final class BannerAdListener extends AdListener {
    public final LinearLayout container;
    public final MainActivity activity;
    public final AdView adView;

    public BannerAdListener(LinearLayout container, MainActivity activity, AdView adView) {
        this.container = container;
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // Both outcomes pass true, so the indicator is updated the same way whether or not the
        // banner loaded.
        AdBannerHelper.updateLoadingVisibility(activity, true);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The failed AdView is taken out of the layout, so it no longer takes space in the
        // container.
        container.removeView(adView);
        AdBannerHelper.updateLoadingVisibility(activity, true);
    }
}
