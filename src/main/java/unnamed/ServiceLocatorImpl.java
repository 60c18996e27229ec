/*
 * Adds a kind code and the inreview check on top of the inherited remoteConfig field; instance
 * holds the one shared object.
 */
package unnamed;

/**
 * The shared ServiceLocator, created lazily by whichever of QrcodeApplication and
 * LanguageActivity runs first.
 */
public class ServiceLocatorImpl extends ServiceLocator {
    public static ServiceLocatorImpl instance;
    public final int kind;

    public ServiceLocatorImpl(int kind) {
        this.kind = kind;
    }

    /**
     * True while remote config marks the app as in review ("inreview", true by default). Without
     * a remote config yet it is false.
     */
    public boolean isInReview() {
        // The null check comes first, so the cast to RemoteConfig is reached only once a config
        // has been stored.
        return remoteConfig != null && ((RemoteConfig) remoteConfig).getBoolean("inreview");
    }
}
