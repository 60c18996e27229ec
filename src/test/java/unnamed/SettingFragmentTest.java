/*
 * Drives the Setting tab of MainActivity and its RatingDialog under Robolectric. Rows are found by
 * title among the RecyclerView's laid-out children, which is why the tall w360dp-h900dp screen is
 * configured: all nine rows must be on screen. Each test starts from a fresh activity whose
 * SettingsProvider singleton points at this test's application, taps a row, idles the main looper,
 * then checks views, saved preferences, dialogs, toasts or started intents.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.fromLib.LanguageActivity;
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14 (the Setting tab) and 15 (the rating dialog of its feedback row). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class SettingFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private SettingFragment fragment;

    @Before
    public void openSettingTab() {
        // The provider is a process singleton: point it at this test's application and preferences.
        SettingsProvider.instance.mContext = app;
        SettingsProvider.mPrefs = app.getSharedPreferences("KEY_SHARE_APP", 0);
        // As the Language screen leaves it on the first run (English).
        app.getSharedPreferences(app.getPackageName(), 0).edit().putInt("KEY_POSITION", 0).apply();
        // MainActivity opens on the Scan tab; tapping the Setting item and idling lets the
        // fragment transaction finish before the fragment is looked up.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.linearItemSetting).performClick();
        idle();
        fragment = (SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        while (shadowOf(app).getNextStartedActivity() != null) ; // the scan tab's permission request
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks only at children the RecyclerView has laid out; a row off screen is reported missing
     * with an AssertionError.
     */
    private View row(String title) {
        ViewGroup list = fragment.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tvSettingTitle);
            if (title.contentEquals(t.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    private String value(String title) {
        return ((TextView) row(title).findViewById(R.id.tvSettingValue)).getText().toString();
    }

    private Uri tapForUri(String title) {
        row(title).performClick();
        idle();
        // Relies on setup having emptied the queue, so the next intent is the one this row
        // started.
        return shadowOf(app).getNextStartedActivity().getData();
    }

    @Test
    public void settingTabListsTheSettingsAndOpensLanguage() {
        assertEquals("Settings", fragment.textView.getText().toString());
        // Nine rows, all laid out on the tall screen; the search engine defaults to Google and the
        // language reads en.
        assertEquals(9, fragment.recyclerView.getChildCount());
        assertEquals("Google", value("Search engine"));
        assertEquals("en", value("Language"));
        row("Language").performClick();
        assertEquals(LanguageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // until the language screen saves a position, English is read
        app.getSharedPreferences(app.getPackageName(), 0).edit().remove("KEY_POSITION").commit();
        assertEquals("en", SettingsProvider.instance.loadSettings().language.value);
    }

    @Test
    public void eachToggleIsSavedAsJsonAndReadBack() {
        // One click each from the defaults: afterwards only Dark mode is expected on, so it starts
        // off and the other three start on.
        for (String title : new String[] {"Dark mode", "Beep", "Vibrate", "Copy to clipboard"}) {
            row(title).findViewById(R.id.swSetting).performClick();
        }
        // Saved as one JSON object under KEY_SETTING in the KEY_SHARE_APP preferences.
        assertTrue(SettingsProvider.mPrefs.getString("KEY_SETTING", "").startsWith("{"));
        AppSettings saved = SettingsProvider.instance.loadSettings();
        assertTrue(saved.darkMode.isChecked());
        assertFalse(saved.beep.isChecked());
        assertFalse(saved.vibrate.isChecked());
        assertFalse(saved.copyToClipboard.isChecked());
        // Back on the tab, the switches show what was saved.
        main.findViewById(R.id.linearItemScan).performClick();
        idle();
        main.findViewById(R.id.linearItemSetting).performClick();
        idle();
        fragment = (SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        assertTrue(((android.widget.Checkable) row("Dark mode").findViewById(R.id.swSetting)).isChecked());
        assertFalse(((android.widget.Checkable) row("Beep").findViewById(R.id.swSetting)).isChecked());
    }

    @Test
    public void searchEnginePickerSavesTheChoice() {
        row("Search engine").performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View bing = find(sheet.getWindow().getDecorView(), "Bing");
        bing.performClick();
        idle();
        // Choosing closes the sheet, and both the row and the saved settings show the choice.
        assertFalse(sheet.isShowing());
        assertEquals("Bing", value("Search engine"));
        assertEquals("Bing", SettingsProvider.instance.loadSettings().searchEngine.value);
    }

    @Test
    public void rateOpensTheStoreOverHttpWithoutAMarketAppAndPrivacyItsPage() {
        String id = "details?id=" + app.getPackageName();
        // Robolectric by default lets any intent start, so the market: Uri goes out as is.
        assertEquals("market://" + id, tapForUri("Rate us").toString());
        // With checked activities an intent nothing resolves throws ActivityNotFoundException;
        // market: no longer resolves, so Rate us is expected to fall back to the http store page,
        // which the fake browser below resolves.
        shadowOf(app).checkActivities(true);
        Intent http = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + id));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(http, browser);
        assertEquals(http.getData(), tapForUri("Rate us"));
        shadowOf(app).checkActivities(false);
        // Checking is off again, so the privacy page starts without a resolver; it must be an
        // https link.
        assertEquals("https", tapForUri("Privacy policy").getScheme());
    }

    private RatingDialog openRating() {
        row("Feedback").performClick();
        idle();
        return (RatingDialog) ShadowDialog.getLatestDialog();
    }

    private static View find(View v, String text) {
        // Depth first: the node itself, then each child in order, giving the first TextView whose
        // text matches, or null.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void feedbackRowOpensTheRatingDialogAndFiveStarsFinish() {
        RatingDialog dialog = openRating();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.dialog_rating_rating_bar)).setRating(5f);
        assertEquals("We love you too!", ((TextView) dialog.findViewById(R.id.dialog_rating_title)).getText().toString());
        assertEquals("Thanks for your rating.", ((TextView) dialog.findViewById(R.id.dialog_rating_content)).getText().toString());
        assertEquals(R.drawable.ic_rating_5, shadowOf(((ImageView) dialog.findViewById(R.id.dialog_rating_icon)).getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.dialog_rating_button_positive).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Five stars mark the dialog never to show again in the RatingDialog preferences and open
        // the store.
        assertTrue(app.getSharedPreferences("RatingDialog", 0).getBoolean("show_never", false));
        assertEquals("market", shadowOf(app).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void belowFiveStarsAsksForFeedbackWhereEmptyTextShakesAndTextIsThanked() {
        RatingDialog dialog = openRating();
        dialog.findViewById(R.id.dialog_rating_button_positive).performClick();
        assertFalse("no rating: the positive button only closes", dialog.isShowing());
        // Closing without a rating leaves show_never false, so the dialog may come back.
        assertFalse(app.getSharedPreferences("RatingDialog", 0).getBoolean("show_never", false));

        dialog = openRating();
        ((RatingBar) dialog.findViewById(R.id.dialog_rating_rating_bar)).setRating(4f);
        assertEquals("Almost there!", ((TextView) dialog.findViewById(R.id.dialog_rating_title)).getText().toString());
        // Below five stars the positive button swaps the rating panel for the feedback panel and
        // opens no store.
        dialog.findViewById(R.id.dialog_rating_button_positive).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.rating).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.feedback).getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());

        EditText text = dialog.findViewById(R.id.dialog_rating_feedback);
        // Blank text counts as empty: the field gets a shake animation, the dialog stays open and
        // no toast appears.
        text.setText("  ");
        dialog.findViewById(R.id.dialog_rating_button_feedback_submit).performClick();
        assertNotNull(text.getAnimation());
        assertTrue(dialog.isShowing());
        assertNull(ShadowToast.getLatestToast());
        text.setText("The scan is slow");
        dialog.findViewById(R.id.dialog_rating_button_feedback_submit).performClick();
        assertEquals("Thanks for your valuable feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFixedRatingShowsFiveStars() {
        // The model holds 0, yet with isRatingFixed the icon is expected to be the five-star one.
        RatingDialogArgs args = new RatingDialogArgs(main, new RatingModel(0), false);
        args.isRatingFixed = true;
        new RatingDialog(main, args).show();
        ImageView icon = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rating_icon);
        assertEquals(R.drawable.ic_rating_5, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutANetworkTheRatingDialogIsNotShown() {
        // With no active network the dialog is never shown; getLatestDialog stays null since
        // Robolectric clears shown dialogs between tests.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row("Feedback").performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
