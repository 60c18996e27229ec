// Stand-in for Google Mobile Ads' initialisation status (no adapter details are read).
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap.
 */
public interface InitializationStatus {
}
