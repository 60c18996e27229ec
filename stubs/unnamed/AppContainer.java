// Stand-in for FirebaseApp: the default app and the components it hands out (here only remote config).
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class AppContainer {
    public static final String DEFAULT_NAME = "[DEFAULT]";
    public static final Object lock = new Object();
    public static final Map<String, AppContainer> containers = new HashMap<>();
    public final AtomicBoolean started = new AtomicBoolean();
    public final List listeners = new CopyOnWriteArrayList();
    public final AtomicReference unlockRunner = new AtomicReference();
    public final HashMap<Class, Object> components = new HashMap<>();
    public final Context context;

    public AppContainer(Context context) {
        this.context = context;
        components.put(ConfigComponent.class, new ConfigComponent(context));
    }

    /**
     * Creates the default app once; later calls return the same one.
     */
    public static AppContainer initialize(Context context) {
        synchronized (lock) {
            AppContainer app = containers.get(DEFAULT_NAME);
            if (app == null) {
                // Reads no FirebaseOptions, so it always creates the app, unlike
                // FirebaseApp.initializeApp, which returns null when no options can be read from
                // resources.
                app = new AppContainer(context.getApplicationContext());
                containers.put(DEFAULT_NAME, app);
                app.started.set(true);
            }
            return app;
        }
    }

    public static AppContainer getInstance() {
        synchronized (lock) {
            AppContainer app = containers.get(DEFAULT_NAME);
            if (app == null) {
                throw new IllegalStateException("Default app is not initialized in this process. Call AppContainer.initialize(Context) first.");
            }
            return app;
        }
    }

    /**
     * The component registered for type, or null when there is none.
     */
    public Object get(Class type) {
        return components.get(type);
    }
}
