/*
 * isNightMode reads the settings again on each call, so it follows changes made elsewhere; kind is
 * stored but not read here.
 */
package unnamed;

/**
 * App-wide state. isNightMode is the dark-mode setting.
 */
public final class AppState {
    public static AppState instance;
    public final int kind;

    public AppState(int kind) {
        this.kind = kind;
    }

    public boolean isNightMode() {
        return SettingsProvider.instance.loadSettings().darkMode.enabled;
    }
}
