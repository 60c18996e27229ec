/*
 * Every get delegates to the AppContainer singleton, so its result depends on what that container
 * has registered; remoteConfig stays null until set and is cast to RemoteConfig where it is used.
 */
package unnamed;

/**
 * Holds the app's remote config. INSTANCE looks components up in the default AppContainer;
 * current is the shared ServiceLocatorImpl once the application or LanguageActivity created it.
 */
public class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public static ServiceLocator current;
    public Object remoteConfig;

    public Object get(Class type) {
        return AppContainer.getInstance().get(type);
    }
}
