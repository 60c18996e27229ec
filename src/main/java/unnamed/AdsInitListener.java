/*
 * Passes an empty callback to MobileAds.initialize; the InitializationStatus it receives is never
 * read, so per-adapter status is not checked anywhere here.
 */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Mobile Ads initialisation callback. Ads are requested on their own schedule, so nothing waits
 * for it.
 */
public class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
