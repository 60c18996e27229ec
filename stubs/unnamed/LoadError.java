// Stand-in for Unity Ads' scar ad error: why an ad could not load.
package unnamed;

public final class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }

    /**
     * The error for an ad whose query info is missing.
     */
    public static LoadError fromConfig(AdConfig config) {
        return new LoadError("Missing query info for ad " + config.getAdString());
    }
}
