// Stand-in for Firebase Remote Config's ConfigFetchHandler and its backend: the "server" is the in-process map backend (no network).
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

public class FetchHandler {
    /**
     * 12 hours, the interval used when none is set.
     */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;
    /**
     * The values the backend serves. Empty until values are published (RealtimeHandler.publish),
     * so a fetch then leaves the defaults in charge.
     */
    public static final HashMap<String, String> backend = new HashMap<>();
    public final FetchMetadata metadata;
    /**
     * The values of the last fetch; null before the first one.
     */
    public HashMap<String, String> fetched;
    public long lastFetchTime;

    public FetchHandler(FetchMetadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Asks the backend again unless the last fetch is younger than the interval; then the values
     * of that fetch stay.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        synchronized (this) {
            if (fetched == null || now - lastFetchTime >= minimumFetchIntervalInSeconds * 1000L) {
                synchronized (backend) {
                    fetched = new HashMap<>(backend);
                }
                lastFetchTime = now;
            }
        }
        // The task is already complete here, unlike Firebase's fetch, which completes its task
        // only after the network request ends.
        return Tasks.forResult(null);
    }
}
