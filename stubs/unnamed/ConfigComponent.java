// Stand-in for Firebase Remote Config's RemoteConfigComponent: makes the default remote config of the app.
package unnamed;

import android.content.Context;

public class ConfigComponent {
    public final Context context;
    public RemoteConfig defaultConfig;

    public ConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new RemoteConfig(context);
        }
        return defaultConfig;
    }
}
