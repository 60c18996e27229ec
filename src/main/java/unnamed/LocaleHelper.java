/*
 * Static helpers that move locale lists between Configuration, LocaleList and LocaleListCompat,
 * always by way of language-tag strings.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public abstract class LocaleHelper {

    /**
     * Copies config2's locales into config3 only when they differ from config1's, and sets
     * config3's single locale field to config2's as well.
     */
    public static void copyLocales(Configuration config1, Configuration config2, Configuration config3) {
        LocaleList config1Locales = config1.getLocales();
        LocaleList config2Locales = config2.getLocales();
        if (!config1Locales.equals(config2Locales)) {
            config3.setLocales(config2Locales);
            config3.locale = config2.locale;
        }
    }

    public static LocaleListCompat toAppLocales(Configuration configuration) {
        // Converts through a tag string, for example "en-US,fr", so the compat list holds the same
        // locales in the same order.
        String languageTags = configuration.getLocales().toLanguageTags();
        return LocaleListCompat.forLanguageTags(languageTags);
    }

    public static void setAppLocales(LocaleListCompat locales2) {
        // Replaces the process-wide default LocaleList, not just one configuration.
        LocaleList.setDefault(LocaleList.forLanguageTags(locales2.toLanguageTags()));
    }

    public static void applyLocales(Configuration configuration, LocaleListCompat appLocales) {
        // Overwrites the configuration's whole locale list with the app locales, in their original
        // order.
        LocaleList availableLocales = LocaleList.forLanguageTags(appLocales.toLanguageTags());
        configuration.setLocales(availableLocales);
    }
}
