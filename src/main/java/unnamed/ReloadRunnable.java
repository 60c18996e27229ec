/*
 * When run, resets the static flag that allows interstitial ads to show again.
 */
package unnamed;

/**
 * Posted 30 s after an ad is dismissed (kind 2): interstitials are allowed again.
 */
public final class ReloadRunnable implements Runnable {
    /**
     * run() does not read it.
     */
    public final int kind;

    public ReloadRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        InterstitialAdManager.adsEnabled = 1;
    }
}
