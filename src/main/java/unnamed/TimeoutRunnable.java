/*
 * Marks the ad step as done when the splash timeout fires, and opens the next screen if the splash
 * can move on now.
 */
package unnamed;

/**
 * kind 0: the app-open ad did not load within the splash timeout, so the splash moves on without
 * it (or, while away, when it comes back).
 */
public final class TimeoutRunnable implements Runnable {
    public final BaseSplashActivity activity;
    public final int kind;

    public TimeoutRunnable(BaseSplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.canShowAd = true;
        // The isShowingAd check keeps it from leaving the splash under an ad that SplashCallback
        // has already started.
        if (activity.isForeground && !activity.isShowingAd && !activity.isFinishing()) {
            activity.openNextScreen();
        }
    }
}
