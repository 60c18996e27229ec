// Stand-in for Firebase Remote Config's setConfigSettingsAsync task: stores the settings in the fetch metadata.
package unnamed;

import java.util.concurrent.Callable;

public class IndexedCallable implements Callable<Void> {
    public final int kind;
    public final RemoteConfig config;
    public final ConfigSettings settings;

    public IndexedCallable(int kind, RemoteConfig config, ConfigSettings settings) {
        this.kind = kind;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Only the fetch interval is stored; Firebase stores the fetch timeout too.
        config.fetchHandler.metadata.prefs.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .commit();
        return null;
    }
}
