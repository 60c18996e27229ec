/*
 * Handles two buttons on the language screen, and switchCase picks the branch. Case 0 confirms the
 * choice: it stores the language under KEY_LANG through PreferencesHolder and the row position
 * under KEY_POSITION. It then opens onboarding or the main screen, depending on KEY_OPEN. With no
 * row chosen, case 0 only shows a toast. Any other case just closes the screen without saving.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.fromLib.LanguageActivity;
import com.evvolor.qrcodescanner.fromLib.OnboardingActivity;
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageClickListener implements View.OnClickListener {

    public final int switchCase;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity languageActivity, int switchCase) {
        this.switchCase = switchCase;
        this.activity = languageActivity;
    }

    @Override
    public void onClick(View view) {
        LanguageActivity languageActivity = activity;
        switch (switchCase) {
            case 0:
                languageActivity.getClass();
                // A savedPosition of -1 means no language row has been chosen, so only the toast
                // at the end runs.
                if (languageActivity.savedPosition != -1) {
                    PreferencesHolder preferencesHelper = PreferencesHolder.Companion.getInstance(languageActivity);
                    String str = languageActivity.selectedLanguage;
                    // A null selectedLanguage raises Kotlin's uninitialized-property exception;
                    // the following throw null is never reached, because that call always throws.
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("key");
                        throw null;
                    }
                    SharedPreferences.Editor editor = preferencesHelper.editor;
                    // A null editor, or a null result from putString, skips saving the language,
                    // but the flow still goes on to store the position and navigate.
                    if (editor != null) {
                        SharedPreferences.Editor putString = editor.putString("KEY_LANG", str);
                        if (putString != null) {
                            putString.apply();
                        }
                    }
                    int i = languageActivity.savedPosition;
                    // The position goes to a preferences file named after the package, not through
                    // PreferencesHolder.
                    languageActivity.getSharedPreferences(languageActivity.getPackageName(), Context.MODE_PRIVATE).edit().putInt("KEY_POSITION", i).apply();
                    SharedPreferences sharedPreferences = languageActivity.getSharedPreferences(languageActivity.getPackageName(), Context.MODE_PRIVATE);
                    // KEY_OPEN defaults to true, so when nothing has been stored yet, onboarding
                    // opens rather than the main screen.
                    if (sharedPreferences.getBoolean("KEY_OPEN", true)) {
                        languageActivity.startActivity(new Intent(languageActivity, OnboardingActivity.class));
                        // The slide animation plays, and finish removes the language screen so
                        // Back cannot return to it.
                        languageActivity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        languageActivity.finish();
                        return;
                    }
                    Intent intent = new Intent(languageActivity, MainActivity.class);
                    // NEW_TASK combined with CLEAR_TASK empties the current task, so MainActivity
                    // becomes its only activity, and the language screen goes with the old task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    languageActivity.startActivity(intent);
                    return;
                }
                Toast.makeText(languageActivity, languageActivity.getString(R.string.please_select_1_language), Toast.LENGTH_SHORT).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                languageActivity.finish();
                return;
        }
    }
}
