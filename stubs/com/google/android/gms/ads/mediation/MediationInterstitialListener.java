// Stand-in for Google Mobile Ads' MediationInterstitialListener: a mediation adapter's interstitial events.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

/**
 * Lacks the SDK's load, click and leave-application events.
 */
public interface MediationInterstitialListener {
    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);
}
