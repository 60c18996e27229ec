/*
 * Paid-event handler that sends each ad payment to three places: the app's overall revenue
 * tracking, the per-screen revenue tracking, and an Adjust revenue event tagged with the AdMob
 * source.
 */
package unnamed;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Logs the revenue of a shown interstitial (kind 13), under the name of the screen that showed it,
 * and hands it to Adjust as the app-open ad's paid events are.
 */
public final class InterstitialRevenueListener implements OnPaidEventListener {
    public final Activity activity;
    public final String screenName;
    public final int kind;
    public final boolean flag;

    public InterstitialRevenueListener(Activity activity, String screenName, int kind, boolean flag) {
        this.activity = activity;
        this.screenName = screenName;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Both Analytics calls get the raw micros value; only the Adjust event is converted to
        // currency units.
        Analytics.trackRevenue(activity, adValue.getValueMicros(), adValue.getCurrencyCode());
        Analytics.trackAdTypeRevenue(activity, screenName, adValue.getValueMicros(), adValue.getCurrencyCode());
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros divided by one million, computed in float and then widened to double: 2,500,000
        // micros is reported as 2.5 in the ad's currency.
        adRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adRevenue);
    }
}
