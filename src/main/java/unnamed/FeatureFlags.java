/*
 * isSupported answers false for every constant, so a caller that checks it takes the unsupported
 * path.
 */
package unnamed;

/**
 * WebView features the app may use when the WebView reports them. No WebView support provider is
 * present on this host, so none is reported.
 */
public enum FeatureFlags {
    MESSAGE_PAYLOAD;

    public boolean isSupported() {
        return false;
    }
}
