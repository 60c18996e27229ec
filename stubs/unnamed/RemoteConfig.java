// Stand-in for FirebaseRemoteConfig: defaults, fetched and active values kept in memory; fetches go to the local FetchHandler backend.
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class RemoteConfig {
    public final Context context;
    /**
     * Work runs at once on the calling thread: the backend is in-process, and settings stored
     * through it are in place before the fetch that reads them.
     */
    public final Executor executor = ImmediateExecutor.INSTANCE;
    public final FetchHandler fetchHandler;
    public final RealtimeHandler realtimeHandler;
    public HashMap<String, String> defaults = new HashMap<>();
    public HashMap<String, String> active = new HashMap<>();
    /**
     * The fetched values last made active, so the same fetch is not activated twice.
     */
    public Map<String, String> activatedFetch;

    public RemoteConfig(Context context) {
        this.context = context;
        this.fetchHandler = new FetchHandler(new FetchMetadata(context));
        this.realtimeHandler = new RealtimeHandler(fetchHandler);
    }

    /**
     * Replaces all defaults.
     */
    public synchronized void setDefaultsMap(Map<String, String> values) {
        defaults = new HashMap<>(values);
    }

    /**
     * Makes the last fetched values active. The result is true when there was a new fetch to
     * activate.
     */
    public Task<Boolean> activate() {
        synchronized (this) {
            Map<String, String> fetched = fetchHandler.fetched;
            if (fetched == null || fetched == activatedFetch) {
                return Tasks.forResult(false);
            }
            active = new HashMap<>(fetched);
            activatedFetch = fetched;
        }
        return Tasks.forResult(true);
    }

    /**
     * The active value, else the default, else "".
     */
    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        // In this stub only "true", in any case, reads as true. Firebase also reads 1, t, yes, y
        // and on as true.
        return Boolean.parseBoolean(getString(key));
    }
}
