// Stand-in for Firebase Remote Config's realtime handler: values published to the local backend are fetched and announced to the listeners.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RealtimeHandler {
    public static final ArrayList<RealtimeHandler> running = new ArrayList<>();
    public final Set listeners = new LinkedHashSet();
    public final FetchHandler fetchHandler;

    public RealtimeHandler(FetchHandler fetchHandler) {
        this.fetchHandler = fetchHandler;
    }

    public synchronized void start() {
        synchronized (running) {
            if (!running.contains(this)) {
                running.add(this);
            }
        }
    }

    /**
     * The server side of realtime updates: stores the values on the backend, then every started
     * handler fetches them and tells its listeners which keys changed.
     */
    public static void publish(Map<String, String> values) {
        synchronized (FetchHandler.backend) {
            FetchHandler.backend.putAll(values);
        }
        ArrayList<RealtimeHandler> handlers;
        synchronized (running) {
            handlers = new ArrayList<>(running);
        }
        for (RealtimeHandler handler : handlers) {
            handler.fetchHandler.fetch(0L);
            ArrayList copy;
            synchronized (handler) {
                copy = new ArrayList(handler.listeners);
            }
            // Every published key is reported, whether its value changed or not. Firebase reports
            // only the keys whose values differ from the active ones.
            for (Object listener : copy) {
                ((UpdateListener) listener).onUpdate(values.keySet());
            }
        }
    }
}
