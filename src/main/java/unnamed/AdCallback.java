/*
 * Relays full-screen ad lifecycle events to one of three handlers chosen by mode: 0 drives the
 * interstitial state in InterstitialAdManager, 1 drives the open ad state in AdsManager and the
 * banner container, and any other value forwards show and close events to a mediation listener.
 * What owner and payload hold depends on mode, so each branch casts them to a different type.
 * Dismissal in modes 0 and 1 requests a replacement ad and restarts the 30 second reload timer on
 * the shared main handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvolor.qrcodescanner.R;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import java.lang.ref.Reference;

import kotlin.jvm.internal.Intrinsics;

public final class AdCallback extends FullScreenContentCallback {
    /**
     * Selects the branch in every callback; the two-argument constructor always sets 0.
     */
    public final int mode;
    /**
     * Mode 0: a DismissListener that may be null. Mode 1: a DismissListener that must be non-null,
     * since it is called without a check. Other modes: the AbstractAdViewAdapter passed to the
     * mediation listener.
     */
    public final Object owner;
    /**
     * Mode 0: the FragmentActivity used to load the next interstitial. Mode 1: the Activity whose
     * transition is set and which loads the next open ad. Other modes: the
     * MediationInterstitialListener.
     */
    public final Object payload;

    public AdCallback(int i, Object obj, Object obj2) {
        this.mode = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        switch (this.mode) {
            case 0:
                super.onAdDismissedFullScreenContent();
                InterstitialAdManager.isShowing = false;
                InterstitialAdManager.interstitialAd = null;
                InterstitialAdManager.adsEnabled = 0;
                // The reload runnable is removed before it is posted, so only one copy is queued
                // afterwards; each dismissal restarts its 30000 ms (30 s) delay.
                Handler handler = InterstitialAdManager.mainHandler;
                ReloadRunnable reloadRunnable = InterstitialAdManager.requestQueue;
                handler.removeCallbacks(reloadRunnable);
                handler.postDelayed(reloadRunnable, 30000L);
                // A replacement interstitial is requested right away, apart from the delayed
                // runnable.
                InterstitialAdManager.loadAd((FragmentActivity) this.payload);
                DismissListener dismissListener = (DismissListener) this.owner;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    return;
                }
                return;
            case 1:
                Activity activity = (Activity) this.payload;
                // Applies the fade pair to the activity's next transition.
                activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                super.onAdDismissedFullScreenContent();
                AdsManager.isOpenShowingAd = false;
                AppLogger.log("isOpenShowingAd" + AdsManager.isOpenShowingAd);
                AdsManager.openAd = null;
                AdsManager.loadAd(null, activity);
                ((DismissListener) this.owner).onDismiss();
                // Mode 1 dismissal also resets the interstitial state and restarts the shared
                // reload timer, as mode 0 does.
                InterstitialAdManager.adsEnabled = 0;
                Handler handler2 = InterstitialAdManager.mainHandler;
                ReloadRunnable reloadRunnable2 = InterstitialAdManager.requestQueue;
                handler2.removeCallbacks(reloadRunnable2);
                handler2.postDelayed(reloadRunnable2, 30000L);
                // Brings back the banner container that onAdShowedFullScreenContent hid.
                AdBannerHelper.showAdContainer();
                return;
            default:
                ((MediationInterstitialListener) this.payload).onAdClosed((AbstractAdViewAdapter) this.owner);
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                // A failed show drops the ad but, unlike dismissal, neither requests a new one nor
                // touches the reload timer.
                InterstitialAdManager.interstitialAd = null;
                InterstitialAdManager.isShowing = false;
                DismissListener dismissListener = (DismissListener) this.owner;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    return;
                }
                return;
            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                // The open ad is dropped without requesting a new one; the listener and banner
                // container are restored as on dismissal.
                AdsManager.openAd = null;
                AdsManager.isOpenShowingAd = false;
                AppLogger.log("isOpenShowingAd" + AdsManager.isOpenShowingAd);
                ((DismissListener) this.owner).onDismiss();
                AdBannerHelper.showAdContainer();
                return;
            default:
                // Other modes do not pass a failed show on to the mediation listener.
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        switch (this.mode) {
            case 0:
                super.onAdShowedFullScreenContent();
                // Marks the interstitial as on screen until dismissal or a failed show clears it.
                InterstitialAdManager.isShowing = true;
                return;
            case 1:
                super.onAdShowedFullScreenContent();
                AdsManager.isOpenShowingAd = true;
                // activityRef is a Reference, so the activity may already be gone; both the
                // reference and its target are checked.
                Reference reference = AdBannerHelper.activityRef;
                if (reference != null) {
                    Activity activity = (Activity) reference.get();
                    if (activity != null) {
                        // INVISIBLE hides the banner but keeps its space.
                        // showAdContainer is called again on dismissal or failure.
                        activity.findViewById(R.id.adView_container).setVisibility(View.INVISIBLE);
                    }
                }
                AppLogger.log("isOpenShowingAd" + AdsManager.isOpenShowingAd);
                return;
            default:
                ((MediationInterstitialListener) this.payload).onAdOpened((AbstractAdViewAdapter) this.owner);
                return;
        }
    }

    /**
     * Mode 0 form: the listener may be null, but the activity is checked for null.
     */
    public AdCallback(DismissListener dismissListener, FragmentActivity activity) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.owner = dismissListener;
        this.payload = activity;
    }
}
