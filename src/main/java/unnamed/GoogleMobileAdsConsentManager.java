/*
 * Wraps a consent information object built from the given context. The static instance field is
 * not filled here, so whoever creates the manager must store it there.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzj;

/**
 * One per process (instance), holding the consent SDK's consent information.
 */
public final class GoogleMobileAdsConsentManager {
    public static GoogleMobileAdsConsentManager instance;
    public final zzj consentInformation;

    public GoogleMobileAdsConsentManager(Context context) {
        consentInformation = new zzj(context);
    }
}
