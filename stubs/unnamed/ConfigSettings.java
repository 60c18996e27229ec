// Stand-in for FirebaseRemoteConfigSettings and its Builder (the no-argument form is the builder).
package unnamed;

public class ConfigSettings {
    public long minimumFetchIntervalInSeconds = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;

    public ConfigSettings() {
    }

    public ConfigSettings(ConfigSettings builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public ConfigSettings setMinimumFetchInterval(long seconds) {
        this.minimumFetchIntervalInSeconds = seconds;
        return this;
    }
}
