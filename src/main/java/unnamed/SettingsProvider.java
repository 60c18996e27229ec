/*
 * Loads the app's settings and wires a runtime component of providers around a shared Context.
 * loadSettings parses the JSON stored under KEY_SETTING, or builds a default set of menu items
 * when nothing is stored. It then overwrites the language value with a code chosen by the position
 * saved under KEY_POSITION. buildComponent and createScheduler both depend on mContext, and
 * loadSettings needs both mContext and the static mPrefs to be set first. The static instance
 * field is how other code reaches the shared provider.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvolor.qrcodescanner.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

public final class SettingsProvider implements SchedulerCreator {

    /**
     * Builds a new component on each call; only the objects wrapped by Providers.singleton are
     * meant to be shared inside it. It throws IllegalStateException when mContext is null, before
     * any provider is created.
     */
    public RuntimeComponent buildComponent() {
        Context context = mContext;
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        } else {
            RuntimeComponent component = new RuntimeComponent();
            component.executorProvider = Providers.singleton(DefaultExecutorFactory.INSTANCE);
            SwitchingProvider contextFactory = new SwitchingProvider(context, 17);
            component.contextFactory = contextFactory;
            DerivedProvider contextDependency = new DerivedProvider(contextFactory, 0);
            // contextFactory feeds the registry, the store factory and the scheduler provider, so
            // all of them build from the same context.
            component.registryProvider = Providers.singleton(new CompositeProvider(7, contextFactory, contextDependency));
            SwitchingProvider baseFactory = component.contextFactory;
            component.storeFactory = new SwitchingProvider(baseFactory, 28);
            ValueProvider derivedProvider = Providers.singleton(new DerivedProvider(baseFactory, 1));
            SwitchingProvider storeFactory = component.storeFactory;
            // This one storeProvider object is later passed in the store, guard and metrics roles
            // of the uploader and initializer factories, and twice to SchedulerFactory.
            ValueProvider storeProvider = Providers.singleton(new CompositeProvider(28, storeFactory, derivedProvider));
            component.storeProvider = storeProvider;
            FixedProvider fixedProvider = new FixedProvider(5);
            SwitchingProvider contextProvider = component.contextFactory;
            TripleProvider schedulerProvider = new TripleProvider(contextProvider, storeProvider, fixedProvider, 6);
            ValueProvider executorProvider = component.executorProvider;
            ValueProvider registryProvider = component.registryProvider;
            SchedulerFactory schedulerFactory = new SchedulerFactory(executorProvider, registryProvider, schedulerProvider, storeProvider, storeProvider);
            UploaderFactory uploaderFactory = new UploaderFactory();
            uploaderFactory.contextProvider = contextProvider;
            uploaderFactory.registryProvider = registryProvider;
            uploaderFactory.storeProvider = storeProvider;
            uploaderFactory.schedulerProvider = schedulerProvider;
            uploaderFactory.executorProvider = executorProvider;
            uploaderFactory.guardProvider = storeProvider;
            uploaderFactory.metricsProvider = storeProvider;
            InitializerFactory initializerFactory = new InitializerFactory();
            initializerFactory.executorProvider = executorProvider;
            initializerFactory.storeProvider = storeProvider;
            initializerFactory.schedulerProvider = schedulerProvider;
            initializerFactory.guardProvider = storeProvider;
            // The runtime provider combines the three factories and is the last field set, so the
            // component is complete only when it is returned.
            component.runtimeProvider = Providers.singleton(new TripleProvider(schedulerFactory, uploaderFactory, initializerFactory, 15));
            return component;
        }
    }

    @Override
    public SchedulerHandle createScheduler(InitializerFactory schedulerModule) {
        // Each call builds a new ContextTask over the current mContext.
        return new ContextTask(mContext, 1);
    }
    /**
     * Static and shared by all instances. loadSettings reads KEY_SETTING from it and throws
     * NullPointerException if it was never set.
     */
    public static SharedPreferences mPrefs;
    /**
     * Required by buildComponent, createScheduler and both branches of loadSettings.
     */
    public Context mContext;

    /**     Reads the stored settings from JSON, or builds the defaults when nothing is stored,
     *      then applies the language code saved at KEY_POSITION **/
    public AppSettings loadSettings() {
        AppSettings settings;
        // The empty string is the missing-key default, and it selects the defaults branch below.
        String json = mPrefs.getString("KEY_SETTING", "");

        if (!json.isEmpty()) {
            Gson gson = new Gson();
            Class<?> settingsClass = AppSettings.class;
            TypeToken<AppSettings> typeRef = TypeToken.get(AppSettings.class);
            JsonReader reader = new JsonReader(new StringReader(json));
            // Lenient parsing is on only for this read and is reset in the finally block, so the
            // end-of-document check below runs strictly.
            reader.setLenient(true);
            boolean isEmpty = true;
            Object parsed;
            try {
                // peek forces the first token. isEmpty flips only after peek succeeds, which tells
                // empty input apart from input cut off partway through.
                reader.peek();
                isEmpty = false;
                parsed = gson.getAdapter(typeRef).read(reader);
            } catch (EOFException e) {
                // An empty document reads as null
                if (!isEmpty) {
                    throw new JsonParseException(e);
                }
                parsed = null;
            } catch (IllegalStateException e) {
                throw new JsonParseException(e);
            } catch (IOException e) {
                throw new JsonParseException(e);
            } catch (AssertionError e) {
                throw new AssertionError("AssertionError (GSON 2.10.1): " + e.getMessage(), e);
            } finally {
                reader.setLenient(false);
            }
            try {
                // END_DOCUMENT marks the end of the document
                if (parsed != null && reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonParseException("JSON document was not fully consumed.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonParseException(e);
            } catch (IOException e) {
                throw new JsonParseException(e);
            }
            // Class.cast rejects primitive classes, so each one is swapped for its boxed type
            // before the cast.
            if (settingsClass == int.class) {
                settingsClass = Integer.class;
            } else if (settingsClass == float.class) {
                settingsClass = Float.class;
            } else if (settingsClass == byte.class) {
                settingsClass = Byte.class;
            } else if (settingsClass == double.class) {
                settingsClass = Double.class;
            } else if (settingsClass == long.class) {
                settingsClass = Long.class;
            } else if (settingsClass == char.class) {
                settingsClass = Character.class;
            } else if (settingsClass == boolean.class) {
                settingsClass = Boolean.class;
            } else if (settingsClass == short.class) {
                settingsClass = Short.class;
            } else if (settingsClass == void.class) {
                settingsClass = Void.class;
            }
            // A null parsed value casts to null without error.
            settings = (AppSettings) settingsClass.cast(parsed);
        } else {
            // Defaults: dark mode off, beep and vibrate on, copy to clipboard selected at position
            // 0, search engine Google, language English. They are only built here, not written
            // back to preferences.
            String darkModeTitle = mContext.getString(R.string.setting_dark_mode);
            DarkModeMenuItem darkMode = new DarkModeMenuItem();
            darkMode.title = darkModeTitle;
            darkMode.enabled = false;
            darkMode.iconRes = 0;
            String beepTitle = mContext.getString(R.string.setting_beep);
            String beepDescription = mContext.getString(R.string.setting_description_beep);
            SoundMenuItem beep = new SoundMenuItem();
            beep.title = beepTitle;
            beep.checked = true;
            beep.iconRes = 0;
            beep.description = beepDescription;
            String vibrateTitle = mContext.getString(R.string.setting_vibrate);
            VibrateMenuItem vibrate = new VibrateMenuItem();
            vibrate.title = vibrateTitle;
            vibrate.enabled = true;
            String copyTitle = mContext.getString(R.string.setting_copy_to_clip);
            ClipboardOption copyToClipboard = new ClipboardOption();
            copyToClipboard.label = copyTitle;
            copyToClipboard.position = 0;
            copyToClipboard.selected = true;
            String rateTitle = mContext.getString(R.string.setting_rate);
            String rateDescription = mContext.getString(R.string.seting_rate_des);
            RateUsMenuItem rateUs = new RateUsMenuItem();
            rateUs.title = rateTitle;
            rateUs.description = rateDescription;
            String feedbackTitle = mContext.getString(R.string.setting_feed_back);
            String feedbackDescription = mContext.getString(R.string.setting_feed_back_des);
            FeedbackMenuItem feedback = new FeedbackMenuItem();
            feedback.title = feedbackTitle;
            feedback.description = feedbackDescription;
            String privacyTitle = mContext.getString(R.string.setting_privacy);
            PrivacyMenuItem privacy = new PrivacyMenuItem();
            privacy.title = privacyTitle;
            String searchTitle = mContext.getString(R.string.setting_search);
            SearchEngineMenuItem searchEngine = new SearchEngineMenuItem();
            searchEngine.title = searchTitle;
            searchEngine.value = "Google";
            String languageTitle = mContext.getString(R.string.setting_lang);
            LanguageMenuItem languageItem = new LanguageMenuItem();
            languageItem.title = languageTitle;
            languageItem.value = "English";
            settings = new AppSettings();
            settings.darkMode = darkMode;
            settings.beep = beep;
            settings.vibrate = vibrate;
            settings.copyToClipboard = copyToClipboard;
            settings.rateUs = rateUs;
            settings.feedback = feedback;
            settings.privacy = privacy;
            settings.searchEngine = searchEngine;
            settings.language = languageItem;
        }
        // Read through its own lookup of the package-named preferences file rather than through
        // mPrefs. Until the language screen saves a position, English (0) is used.
        int index = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE).getInt("KEY_POSITION", 0);
        LanguageMenuItem language = settings.language;
        // The saved position indexes the list built from this nine-entry table, so a stored value
        // outside 0 to 8 makes get throw IndexOutOfBoundsException.
        LanguageItem[] languages = new LanguageItem[9];
        String english = mContext.getString(R.string.english);
        languages[0] = new LanguageItem(2131165420, english, "en");
        String japanese = mContext.getString(R.string.japanese);
        languages[1] = new LanguageItem(R.drawable.ic_japan, japanese, "ja");
        String arabic = mContext.getString(R.string.arabic);
        languages[2] = new LanguageItem(2131165388, arabic, "ar");
        String french = mContext.getString(R.string.french);
        languages[3] = new LanguageItem(2131165427, french, "fr");
        String german = mContext.getString(R.string.german);
        languages[4] = new LanguageItem(2131165430, german, "de");
        String hindi = mContext.getString(R.string.hindi);
        languages[5] = new LanguageItem(2131165432, hindi, "hi");
        String korean = mContext.getString(R.string.korean);
        languages[6] = new LanguageItem(2131165437, korean, "ko");
        String spanish = mContext.getString(R.string.spanish);
        languages[7] = new LanguageItem(2131165483, spanish, "es");
        String portuguese = mContext.getString(R.string.portuguese);
        languages[8] = new LanguageItem(2131165455, portuguese, "pt");
        ArrayWrapper mLanguageList = new ArrayWrapper(languages, true);
        ArrayList<LanguageItem> mList = new ArrayList<>(mLanguageList);
        // language.value ends up holding the language code, not a display name. With no saved
        // position, index 0 yields "en", which replaces the default "English".
        language.value = mList.get(index).code;

        return settings;
    }

    /**
     * Static shared provider that callers reach as SettingsProvider.instance. It must be assigned
     * before they call loadSettings.
     */
    public static SettingsProvider instance;
}
