/*
 * Base activity that wraps its context before attachment, so strings and resources resolve in the
 * saved language from the first inflation on.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the splash, language, onboarding and intro screens. Each runs in the language saved
 * under KEY_LANG.
 */
public class LocalizedActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(PreferencesHolder.applyLanguage(base));
    }
}
