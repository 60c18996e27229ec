// Stand-in for Unity Ads' scar ad listener: keeps the load callback of the ad it listens to.
package unnamed;

public final class AdListenerHolder {
    public ScarLoadListener callback;

    public void setCallback(ScarLoadListener callback) {
        this.callback = callback;
    }
}
