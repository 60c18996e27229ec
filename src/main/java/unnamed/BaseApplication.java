/*
 * Subclasses that override onCreate must call super first, so the container exists before their
 * own code runs.
 */
package unnamed;

import android.app.Application;

/**
 * Starts the default AppContainer before the app's own onCreate work, which reads remote config
 * from it. On a device the Firebase init provider does this before the application starts.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContainer.initialize(this);
    }
}
