/*
 * Ends consent gathering on the splash screen: logs any error, then requests ads if consent
 * allows; impl and host are the same object.
 */
package unnamed;

/**
 * impl is the object the callback acts on: the splash for the end of consent gathering, the
 * result screen as the result view's listener (read there as host), or the capture session of a
 * camera open.
 */
public final class ConsentCallback implements ResultListener {
    public final Object impl;
    public final Object host;

    public ConsentCallback(Object impl) {
        this.impl = impl;
        this.host = impl;
    }

    /**
     * Consent gathering has ended (error is null when it succeeded). Ads are requested once consent
     * allows them.
     */
    public void onConsentGathered(Exception error) {
        // impl must be a BaseSplashActivity here; for the other roles this cast would throw
        // ClassCastException.
        BaseSplashActivity activity = (BaseSplashActivity) impl;
        if (error != null) {
            AppLogger.log("consent: " + error.getMessage());
        }
        // Checked even after an error, so a failed update does not by itself block ads.
        if (activity.consentManager.consentInformation.canRequestAds()) {
            activity.requestAds();
        }
    }
}
