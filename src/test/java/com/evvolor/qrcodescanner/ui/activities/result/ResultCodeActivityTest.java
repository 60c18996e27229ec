/*
 * Drives ResultCodeActivity under Robolectric by passing a ScanItem in the KEY_CODE_MODEL extra,
 * plus an optional origin flag (KEY_FROM_HISTORY or KEY_FROM_CREATE). It then checks the fields
 * the screen shows, the history record it writes, the preview image it renders and the intents its
 * two cards start. Background work is waited for with await, which idles the main looper, and
 * stored history is read back directly through the Realm mediator with history(source). Settings
 * such as copy-to-clipboard and dark mode are saved through ResultSource.save before the screen is
 * opened. Started intents are taken one at a time with next(), so every click's intent must be
 * consumed before the next click is checked.
 */
package com.evvolor.qrcodescanner.ui.activities.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Looper;
import android.view.View;

import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.view.ViewResultCode;

import io.realm.Realm;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppSettings;
import unnamed.ContactResult;
import unnamed.EmailResult;
import unnamed.EventResult;
import unnamed.HistoryRecord;
import unnamed.ScanItemFactory;
import unnamed.ResultSource;
import unnamed.ScanItem;
import unnamed.SettingsProvider;
import unnamed.SmsResult;
import unnamed.TextResult;
import unnamed.UrlResult;
import unnamed.WifiResult;

/** The Result screen and its actions, opened as the scan, create and history screens open it. */
@RunWith(RobolectricTestRunner.class)
public class ResultCodeActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The language screen saves this before any result can be reached.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putInt("KEY_POSITION", 0).commit();
    }

    /**
     * Builds the activity through setup(), so it has been created, started and resumed before it
     * is returned. A null from adds no flag, and the tests treat that as a fresh scan that is
     * saved under SCAN.
     */
    private ResultCodeActivity open(ScanItem item, String from) {
        Intent intent = new Intent(app, ResultCodeActivity.class).putExtra("KEY_CODE_MODEL", item);
        // The flag is keyed by the passed string itself and always set to true, so the screen sees
        // exactly one origin at a time.
        if (from != null) intent.putExtra(from, true);
        return Robolectric.buildActivity(ResultCodeActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the screen's io and computation threads have done their part. */
    private static void await(BooleanSupplier done) {
        // A 20 second wall-clock limit; each pass idles the main looper so callbacks posted back
        // from the background threads get to run.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
        // Checked once more after the loop, so a condition that never comes true fails the test
        // instead of passing silently at the deadline.
        assertTrue(done.getAsBoolean());
    }

    /**
     * An empty query returns every record of the source, as HistoryTest shows; the Realm is closed
     * in finally even if the query throws.
     */
    private static List<HistoryRecord> history(String source) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.configuration.mediator.findHistory(realm, source, "");
        } finally {
            realm.close();
        }
    }

    private Intent next() {
        // Removes the intent from the shadow's queue and returns null when none is left, so each
        // call sees a different started activity.
        return shadowOf(app).getNextStartedActivity();
    }

    private String clip() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService("clipboard");
        // Returns null when nothing has ever been copied, so an assertion can tell an empty
        // clipboard from copied text.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /**
     * The change is stored, so it holds for every screen opened later in the same test.
     */
    private void setCopy(boolean on) {
        AppSettings settings = SettingsProvider.instance.loadSettings();
        settings.copyToClipboard.selected = on;
        ResultSource.save(settings);
    }

    @Test
    public void scannedWifiIsShownSavedRenderedAndShared() {
        // Carries H:true, which the screen shows as "Yes" in txtHidden.
        String raw = "WIFI:S:HomeNet;T:WPA;P:secret123;H:true;;";
        ResultCodeActivity activity = open(new WifiResult("HomeNet", "secret123", "WPA", "", raw), null);
        assertEquals("HomeNet", activity.viewResult.txtSsidWifi.getText().toString());
        assertEquals("secret123", activity.viewResult.txtPass.getText().toString());
        assertEquals("Yes", activity.viewResult.txtHidden.getText().toString());
        assertEquals("Connect", activity.viewResult.btnSecond.getText().toString());

        // Waits for both the rendered preview and the SCAN record, since both are produced off the
        // main thread and may finish in either order.
        await(() -> activity.previewImage.getDrawable() != null && history("SCAN").size() == 1);
        HistoryRecord record = history("SCAN").get(0);
        assertEquals("WIFI", record.format);
        assertEquals(raw, record.content);
        // The share overlay stays visible once an image was rendered; compare the non-EAN case
        // below, where it becomes GONE.
        assertEquals(View.VISIBLE, activity.shareOverlay.getVisibility());

        activity.gotoPreviewButton.performClick();
        // The started intent is a chooser, and the real share intent is wrapped inside it under
        // EXTRA_INTENT.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The JPEG is served through the app's FileProvider authority, and its last path segment
        // names the file written under the QRCODE external files directory.
        assertEquals("com.evvolor.qrcodescanner.fileprovider", uri.getAuthority());
        // A non-zero length shows that image bytes were actually written, not just that a file was
        // created.
        assertTrue(new File(activity.getExternalFilesDir("QRCODE"), uri.getLastPathSegment()).length() > 0);

        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
        // the hidden flag may also come first
        ResultCodeActivity first = open(new WifiResult("Lab", "pw", "WPA", "", "WIFI:H:true;S:Lab;T:WPA;P:pw;;"), "KEY_FROM_HISTORY");
        assertEquals("Yes", first.viewResult.txtHidden.getText().toString());
    }

    @Test
    public void aReusedViewShowsEachResultAfresh() {
        // A plain text result leaves cardFirst GONE; the same view object is then reused for two
        // contacts.
        ViewResultCode view = open(new TextResult("t", "", "t"), "KEY_FROM_HISTORY").viewResult;
        assertEquals(View.GONE, view.cardFirst.getVisibility());
        view.showResult(new ContactResult("A", "", "", "", "Main St:Springfield:IL:USA", "", "", "x"));
        assertEquals(View.VISIBLE, view.cardFirst.getVisibility());
        // A street with no colons yields only one address part. City and country must be cleared
        // rather than keep "Springfield" and "USA" from the previous address.
        view.showResult(new ContactResult("B", "", "", "", "Elm St", "", "", "y"));
        assertEquals("Elm St", view.txtStreet.getText().toString());
        assertEquals("", view.txtCity.getText().toString() + view.txtCountry.getText());
    }

    @Test
    public void urlOpensTheBrowser() {
        // No origin flag, so the screen treats this as a fresh scan, and the URL gets the "Open
        // URL" action on its second card.
        ResultCodeActivity activity = open(new UrlResult("https://example.com/a", "", "https://example.com/a"), null);
        assertEquals("Open URL", activity.viewResult.btnSecond.getText().toString());
        activity.viewResult.cardSecond.performClick();
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The URL travels unchanged as the ACTION_VIEW data.
        assertEquals("https://example.com/a", view.getDataString());
    }

    @Test
    public void historySaveIsSkippedFromHistoryAndNamesCreate() {
        ResultCodeActivity fromHistory = open(new TextResult("", 11, "12345"), "KEY_FROM_HISTORY");
        // 12345 is no EAN-13: the code panel is taken away instead of a picture.
        await(() -> fromHistory.shareOverlay.getVisibility() == View.GONE);
        // The create flag makes the record go under CREATE; the empty SCAN list below also shows
        // that the history-opened result saved nothing.
        ResultCodeActivity created = open(new TextResult("note", "", "note"), "KEY_FROM_CREATE");
        await(() -> created.previewImage.getDrawable() != null && history("CREATE").size() == 1);
        assertEquals("note", history("CREATE").get(0).content);
        assertEquals(0, history("SCAN").size());
    }

    @Test
    public void copyFollowsTheSettingExceptForText() {
        // Copy is on by default here, so the first card of a URL copies its text and shows a
        // toast.
        ResultCodeActivity url = open(new UrlResult("https://a.b", "", "https://a.b"), "KEY_FROM_HISTORY");
        url.viewResult.cardFirst.performClick();
        assertEquals("https://a.b", clip());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        setCopy(false);
        // A text result with a numeric format; its content is shown as-is in txtContent.
        ResultCodeActivity barcode = open(new TextResult("0123", 14, "0123"), "KEY_FROM_HISTORY");
        assertEquals("0123", barcode.viewResult.txtContent.getText().toString());
        barcode.viewResult.cardSecond.performClick();
        open(new UrlResult("https://c.d", "", "https://c.d"), "KEY_FROM_HISTORY").viewResult.cardFirst.performClick();
        assertEquals("https://a.b", clip());
        // Plain text is copied by its second card whatever the setting says.
        ResultCodeActivity text = open(new TextResult("hello", "", "hello"), "KEY_FROM_HISTORY");
        text.viewResult.cardSecond.performClick();
        assertEquals("hello", clip());
    }

    @Test
    public void urlWithoutAppFallsBackToSearch() {
        // Starting an activity now fails unless some registered activity resolves the intent, so
        // only URLs the browser below accepts can be opened.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);

        // Only the scheme is lowercased, HTTPS to https; host, path and query keep their case, and
        // the URL then matches the browser filter.
        open(new UrlResult("HTTPS://Example.com/AbC?Q=1", "", "x"), "KEY_FROM_HISTORY").viewResult.cardSecond.performClick();
        assertEquals("https://Example.com/AbC?Q=1", next().getDataString());
        // Text with no scheme is not opened as a page; it becomes the q parameter of a Google
        // search URL.
        open(new UrlResult("www.example.com", "", "x"), "KEY_FROM_HISTORY").viewResult.cardSecond.performClick();
        assertEquals("http://www.google.com/search?q=www.example.com", next().getDataString());
    }

    @Test
    public void eachTypeStartsItsIntentWithTheParsedFields() throws Exception {
        // The number becomes the smsto: data and the message becomes the sms_body extra.
        open(new SmsResult("+1555", "hi there", "", "SMSTO:+1555:hi there"), "KEY_FROM_HISTORY").viewResult.cardSecond.performClick();
        Intent sms = next();
        assertEquals("smsto:+1555", sms.getDataString());
        assertEquals("hi there", sms.getStringExtra("sms_body"));

        // The address is split on colons for display, into street, city, region and country.
        ResultCodeActivity contact = open(new ContactResult("John Doe", "+1555", "j@a.com", "Acme",
                "Main St:Springfield:IL:USA", "https://acme.com", "", "BEGIN:VCARD"), "KEY_FROM_HISTORY");
        assertEquals("Springfield", contact.viewResult.txtCity.getText().toString());
        assertEquals("USA", contact.viewResult.txtCountry.getText().toString());
        contact.viewResult.cardSecond.performClick();
        Intent insert = next();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("John Doe", insert.getStringExtra("name"));
        // The insert intent carries the whole unsplit address, not its display parts.
        assertEquals("Main St:Springfield:IL:USA", insert.getStringExtra("postal"));
        assertEquals("Acme", insert.getStringExtra("company"));

        // A network with WPA security both opens the Wi-Fi settings and adds a suggestion carrying
        // the SSID and passphrase.
        open(new WifiResult("Cafe", "password1", "WPA", "", "WIFI:S:Cafe;T:WPA;P:password1;;"), "KEY_FROM_HISTORY")
                .viewResult.cardSecond.performClick();
        assertEquals("android.settings.WIFI_SETTINGS", next().getAction());
        WifiNetworkSuggestion suggestion = ((WifiManager) app.getSystemService("wifi")).getNetworkSuggestions().get(0);
        assertEquals("Cafe", suggestion.getSsid());
        assertEquals("password1", suggestion.getPassphrase());
        // an open network is suggested without a passphrase, even when its code carries one
        open(new WifiResult("Free", "abc", "", "", "WIFI:S:Free;P:abc;H:false;"), "KEY_FROM_HISTORY").viewResult.cardSecond.performClick();
        // Consumes the settings intent so that the next next() call gets the email chooser.
        next();
        // Suggestions from earlier in this test remain, so the open network is found by its SSID.
        assertNull(((WifiManager) app.getSystemService("wifi")).getNetworkSuggestions().stream()
                .filter(s -> s.getSsid().equals("Free")).findFirst().get().getPassphrase());

        open(new EmailResult("a@b.c", "Hi", "Body", "", "MATMSG:TO:a@b.c;;"), "KEY_FROM_HISTORY").viewResult.cardSecond.performClick();
        // The email intent is wrapped in a chooser; the recipient goes in as a string array and
        // the body as EXTRA_TEXT.
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("a@b.c", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Body", mail.getStringExtra(Intent.EXTRA_TEXT));

        ResultCodeActivity event = open(new EventResult("Party", "20250101T090000", "x", "", "BEGIN:VEVENT"), "KEY_FROM_HISTORY");
        // The start "20250101T090000" is shown as hour:minute, then day-month-year; the end "x" is
        // not a date and is shown unchanged.
        assertEquals("09:00, 01-01-2025", event.viewResult.txtStartEvent.getText().toString());
        assertEquals("x", event.viewResult.txtEndEvent.getText().toString());
        event.viewResult.cardSecond.performClick();
        Intent calendar = next();
        assertEquals("vnd.android.cursor.item/event", calendar.getType());
        // beginTime is the millisecond value of the same parsed start, so display and calendar
        // agree on the time.
        assertEquals(ScanItemFactory.parseDateTime("20250101T090000").getTime(), calendar.getLongExtra("beginTime", 0));
        assertEquals("Add event calendar", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void darkThemeRecolours() {
        // Dark mode is stored before the screen opens. The header then takes colorDarkTitle and
        // the content text turns opaque white (0xFFFFFFFF).
        AppSettings settings = SettingsProvider.instance.loadSettings();
        settings.darkMode.enabled = true;
        ResultSource.save(settings);
        ResultCodeActivity activity = open(new TextResult("t", "", "t"), "KEY_FROM_HISTORY");
        assertEquals(app.getColor(R.color.colorDarkTitle), activity.headerText.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, activity.viewResult.txtContent.getCurrentTextColor());
    }
}
