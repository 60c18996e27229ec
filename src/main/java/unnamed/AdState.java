/*
 * Lifecycle callbacks keep currentActivity pointing at the last started activity, and
 * showAdIfAvailable uses it to put the shared app-open ad of AdsManager on screen, or to start a
 * load when none is ready.
 */
package unnamed;

import android.app.Activity;

/**
 * App-open ad state. Tracks the activity in front and, when the app returns to the foreground,
 * shows the app-open ad over it (or loads one). isShown is false while the splash runs, which
 * shows its own app-open ad.
 */
public class AdState extends ActivityLifecycleAdapter {
    public static boolean isShown;
    public Activity currentActivity;

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        // Cleared only when the destroyed activity is the tracked one, so a late destroy of an
        // older activity does not drop the current one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public void showAdIfAvailable(DismissListener listener) {
        Activity activity = currentActivity;
        // No ad while disabled, with no activity, or while one is already up; the listener is not
        // called in these cases.
        if (!isShown || activity == null || AdsManager.isOpenShowingAd) {
            return;
        }
        if (AdsManager.isAdAvailable()) {
            AdsManager.showAd(activity, listener);
        } else if (!AdsManager.isAdLoading) {
            AdsManager.loadAd(null, activity);
        }
    }
}
