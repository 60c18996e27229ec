/*
 * Both methods only write an info line to Logcat under the tag Analytics; the context argument is
 * unused, and nothing is sent or stored.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Logs ad revenue: amounts in micros of the currency, in total and per ad type.
 */
public final class Analytics {
    public static final String TAG = "Analytics";

    public static void trackRevenue(Context context, long valueMicros, String currencyCode) {
        Log.i(TAG, "ad revenue " + valueMicros + " micros " + currencyCode);
    }

    public static void trackAdTypeRevenue(Context context, String adType, long valueMicros, String currencyCode) {
        Log.i(TAG, adType + " revenue " + valueMicros + " micros " + currencyCode);
    }
}
