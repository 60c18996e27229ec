/*
 * Wraps one Context so a paid-event listener can carry it with the ad.
 */
package unnamed;

import android.content.Context;

/**
 * The context an ad's paid events are logged from.
 */
public final class AdContext {
    public final Context context;

    public AdContext(Context context) {
        this.context = context;
    }
}
