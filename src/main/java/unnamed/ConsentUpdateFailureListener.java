/*
 * Routes a failed consent-info update into the same ConsentCallback used on success, so the splash
 * handles both through one path.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzj;

/**
 * kind 11: the consent info update failed; gathering ends with that error.
 */
public final class ConsentUpdateFailureListener implements zzj.OnConsentInfoUpdateFailureListener {
    public final int kind;
    public final Object manager;
    public final ConsentCallback callback;

    public ConsentUpdateFailureListener(int kind, Object manager, ConsentCallback callback) {
        this.kind = kind;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateFailure(Exception error) {
        // Passing the error on lets onConsentGathered log it before checking whether ads may be
        // requested.
        callback.onConsentGathered(error);
    }
}
