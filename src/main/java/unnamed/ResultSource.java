/*
 * Holds an optional processor config and saves a settings object as JSON through Gson.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Where the screens keep their data: the settings are stored as JSON under KEY_SETTING.
 */
public final class ResultSource {
    public final ProcessorConfig config;

    public ResultSource() {
        this(null);
    }

    public ResultSource(ProcessorConfig config) {
        this.config = config;
    }

    public static void save(Object settings) {
        // SettingsProvider.mPrefs must be set before this call. apply() writes to disk
        // asynchronously.
        SettingsProvider.mPrefs.edit().putString("KEY_SETTING", new Gson().toJson(settings)).apply();
    }
}
