// Stand-in for Google Mobile Ads' AbstractAdViewAdapter: the mediation adapter an interstitial listener is told about.
package com.google.ads.mediation;

/**
 * Empty in this stub; the Mobile Ads class implements mediation adapter interfaces.
 */
public abstract class AbstractAdViewAdapter {
}
