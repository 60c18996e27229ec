// Stand-in for the consent SDK's consent information: a request is answered at once (no form is required), no network.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class zzj {
    public final SharedPreferences prefs;

    public zzj(Context context) {
        prefs = context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE);
    }

    /**
     * The status is kept across sessions, as the SDK does; here it becomes "not required".
     */
    public void requestConsentInfoUpdate(Activity activity, Object params, Runnable onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // The activity and params are ignored.
        prefs.edit().putBoolean("consent_answered", true).apply();
        onSuccess.run();
    }

    /**
     * Ads may be requested once consent has been answered, in this session or an earlier one.
     */
    public boolean canRequestAds() {
        return prefs.getBoolean("consent_answered", false);
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(Exception error);
    }
}
