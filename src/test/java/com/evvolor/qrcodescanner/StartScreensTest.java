/*
 * Checks the first-run and later-run paths of the language screen, the four-page onboarding and
 * the one-page intro, each started directly and then idled. KEY_OPEN and KEY_POSITION live in the
 * package-named preferences, and the chosen language code in the "language" preferences; the tests
 * seed these to pick a path. Each test checks which screen is started next through the shadow
 * application's queue and whether the current one finishes. Arabic is used to check right-to-left
 * layout.
 */
package com.evvolor.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.evvolor.qrcodescanner.fromLib.LanguageActivity;
import com.evvolor.qrcodescanner.fromLib.OnboardingActivity;
import com.evvolor.qrcodescanner.ui.activities.EmptyActivity;
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.PreferencesHolder;

/** Jobs 3-5: the language screen, onboarding and the intro page, as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPreferences() {
        // The holder keeps the first test's preferences object for the whole JVM.
        PreferencesHolder.instance = null;
    }

    private SharedPreferences packagePrefs() {
        // The package-named file holds KEY_OPEN and KEY_POSITION, which choose between the
        // first-run and later-run behaviour.
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    private void savedLanguage(String code) {
        // KEY_LANG in the "language" file is the code the screens apply as their locale, as the
        // Arabic tests show.
        app.getSharedPreferences("language", Context.MODE_PRIVATE).edit().putString("KEY_LANG", code).commit();
    }

    private static <T extends Activity> T launch(Class<T> cls) {
        // setup, then idle, so list binding and other posted work are done before the test looks.
        T activity = Robolectric.buildActivity(cls).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RadioButton radio(Activity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.rcv_language);
        // findViewHolderForAdapterPosition returns null for a row with no bound holder, so only
        // rows that are laid out can be checked.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rb_language);
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunLanguageNeedsAChoiceThenSavesItAndOpensOnboarding() {
        LanguageActivity activity = launch(LanguageActivity.class);
        RecyclerView list = activity.findViewById(R.id.rcv_language);
        // Nine languages, with English first, and none checked on a first run.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("English", ((TextView) list.getChildAt(0).findViewById(R.id.tv_language)).getText().toString());
        assertFalse(radio(activity, 0).isChecked());
        // A first run hides back, so the user cannot leave without choosing.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_back).getVisibility());
        // inreview defaults to true, so no native ad on this screen
        assertEquals(View.GONE, activity.findViewById(R.id.fl_native).getVisibility());

        // Done with no choice only shows the toast and starts nothing.
        activity.findViewById(R.id.done).performClick();
        assertEquals("Please select 1 language", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // Tapping row 3 checks its radio and leaves the others unchecked, so only one choice is
        // possible.
        list.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(radio(activity, 3).isChecked());
        assertFalse(radio(activity, 0).isChecked());
        activity.findViewById(R.id.done).performClick();

        // Row 3 saves the code "fr" and the position 3, then moves to onboarding and finishes.
        assertEquals("fr", PreferencesHolder.instance.preferences.getString("KEY_LANG", null));
        assertEquals(3, packagePrefs().getInt("KEY_POSITION", -1));
        assertEquals(OnboardingActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterRunsPreselectTheSavedLanguageRunInItAndGoToMain() {
        // Seeds a later run: KEY_OPEN false, position 2 and Arabic saved.
        packagePrefs().edit().putBoolean("KEY_OPEN", false).putInt("KEY_POSITION", 2).commit();
        savedLanguage("ar");
        LanguageActivity activity = launch(LanguageActivity.class);
        assertTrue(radio(activity, 2).isChecked());
        // The saved code is applied to the activity's resources, and Arabic turns the whole window
        // right to left.
        assertEquals("ar", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());

        activity.findViewById(R.id.done).performClick();
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking with both flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                main.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Done on a later run starts Main with a cleared task but does not finish the screen
        // itself.
        assertFalse(activity.isFinishing());

        View back = activity.findViewById(R.id.iv_back);
        // On later runs back is shown and finishes the screen.
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onboardingPagesGoOnAndBackThenOpenMain() {
        OnboardingActivity activity = launch(OnboardingActivity.class);
        // Opening onboarding sets KEY_OPEN to false, so later starts take the later-run paths.
        assertFalse(packagePrefs().getBoolean("KEY_OPEN", true));
        TextView title = activity.findViewById(R.id.txt_title);
        ViewPager pager = activity.findViewById(R.id.vp_intro);
        View nextButton = activity.findViewById(R.id.tv_next);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.onboarding_title_1), title.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_native).getVisibility());
        View dots = activity.findViewById(R.id.dots_indicator);
        // Left to right, the dots are tied to the parent's end.
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, ((ConstraintLayout.LayoutParams) dots.getLayoutParams()).endToEnd);

        // Three taps move from page 0 to page 3, the last one.
        nextButton.performClick();
        nextButton.performClick();
        nextButton.performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.onboarding_title_4), title.getText().toString());
        // Back steps one page back (3 to 2, showing the third title) and starts nothing.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.onboarding_title_3), title.getText().toString());
        assertNull(next());

        // The first tap returns to the last page; the second, on the last page, opens Main and
        // finishes onboarding.
        nextButton.performClick();
        nextButton.performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void arabicOnboardingIsRightToLeftWithDotsAtTheStartAndBackOnTheFirstPageLeaves() {
        savedLanguage("ar");
        OnboardingActivity activity = launch(OnboardingActivity.class);
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());
        ConstraintLayout.LayoutParams dots = (ConstraintLayout.LayoutParams) activity.findViewById(R.id.dots_indicator).getLayoutParams();
        // In right-to-left layout the dots are tied to the parent's start instead, and the end
        // constraint is unset.
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, dots.startToStart);
        assertEquals(ConstraintLayout.LayoutParams.UNSET, dots.endToEnd);

        // Back on the first page leaves onboarding instead of paging.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void introPageButtonMovesOnToMain() {
        EmptyActivity activity = launch(EmptyActivity.class);
        assertEquals(activity.getString(R.string.intro_title), activity.titleText.getText().toString());
        assertEquals(activity.getString(R.string.intro_info), activity.infoText.getText().toString());
        // The intro pager holds a single image.
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.vp_image)).getAdapter().getItemCount());

        activity.button.performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
