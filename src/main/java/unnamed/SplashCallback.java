/*
 * Runs one of two splash steps chosen by kind: reporting consent gathering as finished, or
 * handling the end of the app-open ad load. The three Object fields are cast differently per kind,
 * so the constructor arguments must be in the order that kind expects, or run throws
 * ClassCastException.
 */
package unnamed;

import android.os.Handler;

/**
 * kind 5: consent info was updated (first = splash, second = consent manager, third = consent
 * callback); no consent form is needed, so gathering ends here.
 * kind 6: the app-open ad load has ended (first = handler, second = timeout runnable, third =
 * splash): the timeout is cancelled and the ad is shown when ready, else the splash moves on.
 */
public final class SplashCallback implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public SplashCallback(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind other than 5 takes the ad path, not only 6.
        switch (kind) {
            case 5:
                ((ConsentCallback) third).onConsentGathered(null);
                return;
            default:
                ((Handler) first).removeCallbacks((Runnable) second);
                BaseSplashActivity activity = (BaseSplashActivity) third;
                activity.canShowAd = true;
                // While the splash is away, onResume does this when it comes back.
                if (activity.isForeground && !activity.isShowingAd && !activity.isFinishing()) {
                    if (AdsManager.isAdAvailable()) {
                        // isShowingAd is set before showAd, so a resume or timeout during the ad
                        // sees it and does not open the next screen as well.
                        activity.isShowingAd = true;
                        AdsManager.showAd(activity, new AfterAdAction(activity, 18));
                    } else {
                        activity.openNextScreen();
                    }
                }
        }
    }
}
