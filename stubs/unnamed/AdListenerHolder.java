// Stand-in for Unity Ads' scar ad listener: keeps the load callback of the ad it listens to.
package unnamed;

public final class AdListenerHolder {
    public AdLoadCallback callback;

    public void setCallback(AdLoadCallback callback) {
        this.callback = callback;
    }
}
