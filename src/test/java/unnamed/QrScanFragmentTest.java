/*
 * Drives the Scan tab of MainActivity under Robolectric for both ways a code is read: a camera
 * that sees the PNG named by the camera.picture system property, and a picture chosen through the
 * system picker. Tests build codes with ZXing, open the tab and answer the recorded permission
 * request. They then flush the main looper and the fragment's cameraExecutor and read the ScanItem
 * from the intent that starts ResultCodeActivity. The started-activity queue is shared state that
 * started() empties, so each lookup sees only what was started since the last one.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;
import com.evvolor.qrcodescanner.ui.activities.result.ResultCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import java.io.File;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 7 (scan with the camera) and 8 (scan a picture): the Scan tab of Main. */
@RunWith(RobolectricTestRunner.class)
public class QrScanFragmentTest {
    /**
     * The intent action Activity.requestPermissions starts, which Robolectric records like any
     * started activity; NAMES and RESULTS are the extras carrying the asked permissions and their
     * grant results.
     */
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept beside fragment so reenter can drive the lifecycle and receiveResult can target the
     * activity.
     */
    private ActivityController<MainActivity> main;
    private QrScanFragment fragment;

    @Before
    public void setUp() {
        // As the Language screen leaves it on the first run (English).
        app.getSharedPreferences(app.getPackageName(), 0).edit().putInt("KEY_POSITION", 0).apply();
    }

    @After
    public void tearDown() {
        // System properties outlive a test in the same JVM; without this a later openScanTab(null)
        // would still show the previous picture.
        System.clearProperty("camera.picture");
    }

    /** A PNG of the content in that format, or of nothing when content is null. */
    private static File picture(String content, BarcodeFormat format) throws Exception {
        File file = File.createTempFile("code", ".png");
        file.deleteOnExit();
        // With null content the matrix is an empty 120 by 120 one, written as a blank white
        // square, and the format is never read, so picture(null, null) works; otherwise ZXing
        // draws the content at 240 by 240.
        BitMatrix m = content == null ? new BitMatrix(120) : new MultiFormatWriter().encode(content, format, 240, 240);
        MatrixToImageWriter.writeToPath(m, "PNG", file.toPath());
        return file;
    }

    private static File qr(String content) throws Exception {
        return picture(content, BarcodeFormat.QR_CODE);
    }

    /** Main opens on the Scan tab; the stand-in camera shows cameraPicture (or nothing). */
    private void openScanTab(File cameraPicture) {
        // Set before setup so it is already in place when the tab comes up; with null the property
        // stays as tearDown cleared it, so the camera sees no code.
        if (cameraPicture != null) System.setProperty("camera.picture", cameraPicture.getPath());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The cast fails if anything other than the Scan tab's fragment sits in frameContainer.
        fragment = (QrScanFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    private static void idle() {
        // Runs every task posted to the main looper so far, which Robolectric otherwise leaves
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Empties the started-activity queue; gives the one with that action or class, or null. */
    private Intent started(String actionOrClass) {
        Intent found = null;
        // Drains the whole queue, so anything not matched is dropped, and when several match the
        // last one wins.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            // && binds tighter than ||, so the null check guards only the class-name test; a
            // chooser matches by its action, ResultCodeActivity by its component.
            if (actionOrClass.equals(i.getAction()) || i.getComponent() != null && actionOrClass.equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    /** Lets the camera's frames be analysed; the code the Result screen was opened with, or null. */
    private ScanItem scanned() throws Exception {
        idle();
        // get() blocks until the executor has run this empty task, giving analysis queued ahead of
        // it its turn; the second idle then runs what it posted back to the main thread.
        fragment.cameraExecutor.submit(() -> { }).get();
        idle();
        Intent result = started(ResultCodeActivity.class.getName());
        // Null means no Result screen was opened, as for a blank picture or a denied camera.
        return result == null ? null : result.getParcelableExtra("KEY_CODE_MODEL");
    }

    /** Taps Gallery and picks the picture in the system picker. */
    private ScanItem pick(File picture) throws Exception {
        fragment.galleryButton.performClick();
        Intent chooser = started(Intent.ACTION_CHOOSER);
        // Delivers RESULT_OK for that chooser request with the file's Uri as data, the way a
        // picked image comes back.
        shadowOf(main.get()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return scanned();
    }

    private void reenter() {
        // Pause and resume run the resume path again, where the tests expect permissions to be
        // checked anew.
        main.pause().resume();
    }

    /** The person's answer on the system's permission screen, which the app asked for: 0 allow, -1 deny. */
    private void answer(int result) {
        // If no request was started since the queue was last emptied, asked is null and the next
        // line throws, so call this only right after the app asks.
        Intent asked = started(ASK);
        String[] names = asked.getStringArrayExtra(NAMES);
        // One result per asked name, all alike: two names answered with 0 give {0, 0}.
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // Granted before the result arrives, so checkSelfPermission agrees with the answer; a
        // denial leaves the permissions ungranted.
        if (result == 0) shadowOf(app).grantPermissions(names);
        shadowOf(main.get()).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra(NAMES, names).putExtra(RESULTS, results));
    }

    @Test
    public void cameraScanOpensResultWithTheCode() throws Exception {
        openScanTab(qr("WIFI:S:HomeNet;T:WPA;P:secret123;;"));
        // The flash is switched on before the camera is allowed; the last assertion expects it off
        // again after the scan.
        fragment.flashButton.performClick();
        assertEquals("Flash on", fragment.flashText.getText().toString());
        answer(0);

        WifiResult wifi = (WifiResult) scanned();
        assertEquals("HomeNet", wifi.ssid);
        assertEquals("secret123", wifi.password);
        assertEquals("WPA", wifi.encryption);
        // Robolectric clears played tones between tests, so 1 means exactly one beep for this
        // scan.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        // The milliseconds of the last vibration the shadow recorded.
        assertEquals(100, vibrated());
        assertEquals("Flash off", fragment.flashText.getText().toString());
    }

    @Test
    public void pickedPictureOpensResultWithTheCode() throws Exception {
        openScanTab(null);
        answer(-1); // no camera: the gallery still scans
        fragment.galleryButton.performClick();
        // The chooser wraps the picker intent in EXTRA_INTENT; it must be a GET_CONTENT for any
        // image type.
        Intent picker = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        UrlResult url = (UrlResult) pick(qr("https://example.org/page"));
        assertEquals("https://example.org/page", url.url);
    }

    @Test
    public void cameraIsAskedForWhileTheSystemMayAskThenTheOverlayLeadsToSettings() throws Exception {
        openScanTab(qr("https://example.org"));
        // Denied at the first request: no Result screen opens although the camera shows a code.
        answer(-1);
        assertNull(scanned());

        // Denied once: the system may still ask.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        reenter();
        // While a rationale may still be shown the overlay stays hidden and resuming asks again,
        // which the next answer needs.
        assertEquals(View.GONE, fragment.cameraPermissionOverlay.getVisibility());
        answer(-1);

        // Denied for good: the overlay instead, its Allow opens the app's settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        reenter();
        assertNull(started(ASK));
        assertEquals(View.VISIBLE, fragment.cameraPermissionOverlay.getVisibility());
        fragment.cameraPermissionButton.performClick();
        Intent settings = started(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Settings target this app through a package: Uri, and the tap hides the overlay at once.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertEquals(View.GONE, fragment.cameraPermissionOverlay.getVisibility());

        // Granted as from the settings screen; the next resume finds it and the camera scans its
        // code.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        reenter();
        assertTrue(scanned() instanceof UrlResult);
    }

    @Test
    public void storageIsAskedForBelowTiramisuThenTheOverlay() throws Exception {
        // Only the setup sees 30, below 33; the rest still expects the storage path with SDK_INT
        // back at 35, and finally restores it even if setup throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            openScanTab(null);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        answer(0);
        fragment.galleryButton.performClick();
        // Storage denied: a toast and no picker.
        answer(-1);
        assertEquals("Need permission to scan QR code", ShadowToast.getTextOfLatestToast());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        fragment.galleryButton.performClick();
        answer(-1);

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, false);
        fragment.galleryButton.performClick();
        // No rationale left: the tap shows the overlay instead of asking, and its close button
        // hides it.
        assertNull(started(ASK));
        assertEquals(View.VISIBLE, fragment.galleryPermissionOverlay.getVisibility());
        fragment.closeGalleryOverlayButton.performClick();
        assertEquals(View.GONE, fragment.galleryPermissionOverlay.getVisibility());

        // Allow goes to the app's settings; granted there, the picker opens on return.
        fragment.galleryButton.performClick();
        fragment.galleryPermissionButton.performClick();
        assertNotNull(started(Settings.ACTION_APPLICATION_DETAILS_SETTINGS));
        // Granted as the settings screen would; the resume then opens the picker the Allow tap
        // left pending, and a second resume opens nothing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        reenter();
        assertNotNull(started(Intent.ACTION_CHOOSER));
        reenter();
        assertNull(started(Intent.ACTION_CHOOSER));
    }

    private void setBeepAndVibrate(boolean beep, boolean vibrate) {
        // Changes only these two flags of the saved settings and writes them back.
        AppSettings settings = SettingsProvider.instance.loadSettings();
        settings.beep.checked = beep;
        settings.vibrate.enabled = vibrate;
        ResultSource.save(settings);
        // Clears the recorded vibration so vibrated() reports only what follows.
        ShadowVibrator.reset();
    }

    private long vibrated() {
        return shadowOf((Vibrator) main.get().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void beepAndVibrationFollowTheirOwnSettings() throws Exception {
        setBeepAndVibrate(false, true);
        // Granted up front, so the first scan needs no answer() and already reads these settings.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        openScanTab(qr("plain words"));
        assertTrue(scanned() instanceof TextResult);
        assertEquals(0, ShadowToneGenerator.getPlayedTones().size());
        assertEquals(100, vibrated());

        setBeepAndVibrate(true, false);
        // The second scan reads the new settings: the tone list gains its one beep and the reset
        // vibrator stays at 0.
        reenter();
        assertTrue(scanned() instanceof TextResult);
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        assertEquals(0, vibrated());
    }

    @Test
    public void scannedContentGivesItsResultType() throws Exception {
        openScanTab(null);
        // Camera denied: every code below comes through the gallery.
        answer(-1);
        EmailResult email = (EmailResult) pick(qr("MATMSG:TO:ann@example.org;SUB:Hi;BODY:See you;;"));
        assertEquals("ann@example.org", email.email);
        assertEquals("Hi", email.subject);
        assertEquals("See you", email.body);
        SmsResult sms = (SmsResult) pick(qr("SMSTO:+15551234:Call me"));
        assertEquals("+15551234", sms.phoneNumber);
        assertEquals("Call me", sms.message);
        // N is family;given, so Doe;Jane reads as Jane Doe; ADR drops its empty parts and joins
        // the rest with colons: ;;1 Main St;Springfield;IL;;USA gives 1 Main
        // St:Springfield:IL:USA.
        ContactResult contact = (ContactResult) pick(qr("BEGIN:VCARD\nVERSION:3.0\nN:Doe;Jane\nORG:Acme\nTEL:+15550000\n"
                + "EMAIL:jane@acme.example\nADR:;;1 Main St;Springfield;IL;;USA\nURL:https://acme.example\nEND:VCARD"));
        assertEquals("Jane Doe", contact.name);
        assertEquals("+15550000", contact.phone);
        assertEquals("jane@acme.example", contact.email);
        assertEquals("Acme", contact.company);
        assertEquals("1 Main St:Springfield:IL:USA", contact.address);
        assertEquals("https://acme.example", contact.url);
        EventResult event = (EventResult) pick(qr("BEGIN:VEVENT\nSUMMARY:Launch\nDTSTART:20250301T100000\nDTEND:20250301T120000\nEND:VEVENT"));
        assertEquals("Launch", event.title);
        // Start and end stay the raw DTSTART and DTEND text.
        assertEquals("20250301T100000", event.start);
        assertEquals("20250301T120000", event.end);
        // A tel: code stays plain text.
        assertEquals("tel:+15559999", ((TextResult) pick(qr("tel:+15559999"))).text);

        // Not a QR code: text with the barcode's own type code.
        TextResult ean = (TextResult) pick(picture("5901234123457", BarcodeFormat.EAN_13));
        assertEquals("5901234123457", ean.text);
        assertEquals(BarcodeFormat.EAN_13, FormatUtils.fromFormat(ean.getFormat()));

        // A blank picture holds no code: no Result screen, and the invalid-image toast.
        assertNull(pick(picture(null, null)));
        assertEquals("Invalid image. Please try again", ShadowToast.getTextOfLatestToast());
    }
}
