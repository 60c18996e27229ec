/*
 * Keeps a single process-wide holder for the language preferences file and applies the saved
 * language to a context. Companion.getInstance creates the holder lazily and stores it in the
 * static instance field. applyLanguage reads KEY_LANG through that holder, sets the default
 * locale, and returns a context built from a copied configuration that carries that locale.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The preferences file that keeps the chosen language (KEY_LANG), shared by the whole process.
 * editor is kept open, so each apply() on it writes what was put since.
 */
public final class PreferencesHolder {
    public static final Companion Companion = new Companion();
    public static PreferencesHolder instance;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PreferencesHolder(Context context) {
        preferences = context.getSharedPreferences("language", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Returns base with the saved language ("en" when none) as its locale, for attachBaseContext.
     * The locale also sets the layout direction, so "ar" lays screens out right to left.
     */
    public static Context applyLanguage(Context base) {
        Locale locale = new Locale(Companion.getInstance(base).preferences.getString("KEY_LANG", "en"));
        // Sets the JVM default as well, so code that formats with the default locale follows the
        // saved language, not just resource lookup.
        Locale.setDefault(locale);
        // Copies the base configuration so the base context's own configuration object is left
        // unchanged.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    public static final class Companion {
        /**
         * Created once, with the application context, on the first call.
         */
        public PreferencesHolder getInstance(Context context) {
            if (instance == null) {
                Context appContext = context.getApplicationContext();
                // The application context outlives activities, so the stored instance holds no
                // activity. The given context is used only when it has no application context.
                instance = new PreferencesHolder(appContext != null ? appContext : context);
            }
            return instance;
        }
    }
}
