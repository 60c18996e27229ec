// Stand-in for Unity Ads' scar ad interface: an ad that loads on request.
package unnamed;

public interface AdSignalProvider {
    void loadAd(ScarLoadListener callback);
}
