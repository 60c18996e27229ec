/*
 * Drives the Create flow under Robolectric and checks the exact content each code type produces. A
 * tap on a row of Main's Create list must start CreateDetailActivity with that row's CreateParams.
 * Each form test fills ViewCreateQrCode fields, taps Create and reads the content of the
 * CodeResult handed to ResultCodeActivity. The helpers are shared: open builds the form for a type
 * number, create taps the button and pops the started intent, row finds a clickable list row by
 * its label, and idle drains the main looper so posted work has run before an assertion.
 */
package com.evvolor.qrcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evvolor.qrcodescanner.ui.activities.create.CreateDetailActivity;
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;
import com.evvolor.qrcodescanner.ui.activities.result.ResultCodeActivity;
import com.evvolor.qrcodescanner.view.ViewCreateQrCode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.CodeResult;
import unnamed.CreateParams;

/** Jobs 9 and 10: the Create tab lists the code types; the create screen builds, encodes and opens the result. */
@RunWith(RobolectricTestRunner.class)
public class CreateTest {

    /**
     * Runs before every test. commit writes synchronously, so KEY_POSITION is already stored when
     * the activity built next reads the package-named preferences.
     */
    @Before
    public void languageChosen() {
        // as after the Language screen of the first run
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0)
                .edit().putInt("KEY_POSITION", 0).commit();
    }

    @Test
    public void createTabOpensTheFormOfTheTappedType() {
        // setup() takes the activity through create, start, resume and visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.linearItemCreate).performClick();
        // Drains the looper so the fragment switch and the list's layout have finished before the
        // list is searched.
        idle();
        View wifi = row(main.findViewById(R.id.recyclerCreate), "Wi-Fi");
        wifi.performClick();
        // Pops the next recorded start from the shadow application's queue, so each call consumes
        // one intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateDetailActivity.class.getName(), next.getComponent().getClassName());
        // Type 1 is the same number open(1) uses for the Wi-Fi form below.
        assertEquals(1, ((CreateParams) next.getParcelableExtra("KEY_ITEM_CREATE")).type);
    }

    @Test
    public void wifiFormCreatesTheCodeAndOpensTheResult() {
        CreateDetailActivity a = open(1);
        ViewCreateQrCode v = a.viewCreateQrCode;
        assertEquals("Wi-Fi", a.txtHeaderCreateDetail.getText().toString());
        assertEquals(View.VISIBLE, v.linearAreaWifi.getVisibility());
        // The surrounding spaces are trimmed, so the name appears as S:Home.
        v.editTextNameWifi.editText.setText(" Home ");
        v.editTextPassWifi.editText.setText("abc");
        v.radioWep.performClick();
        // Spinner position 1 is what appears as H:false in the content.
        v.spinnerHidden.setSelection(1);
        assertEquals("WIFI:S:Home;T:WEP;P:abc;H:false;", create(a).getContent());
        // the characters that separate fields are escaped
        v.editTextNameWifi.editText.setText("Ho;me");
        v.editTextPassWifi.editText.setText("a:b\\c");
        assertEquals("WIFI:S:Ho\\;me;T:WEP;P:a\\:b\\\\c;H:false;", create(a).getContent());
    }

    @Test
    public void contentBuiltPerType() {
        CreateDetailActivity a = open(1);
        // Choosing None unchecks WPA, and the content then has no T: field at all. With the
        // spinner left alone, the hidden field reads H:true.
        a.viewCreateQrCode.radioNone.performClick();
        assertFalse(a.viewCreateQrCode.radioWpa.isChecked());
        assertEquals("WIFI:S:;P:;H:true;", create(a).getContent());

        a = open(2);
        // The trailing space of "123 " is dropped, giving smsto:123:hi.
        a.viewCreateQrCode.editTextPhoneSms.editText.setText("123 ");
        a.viewCreateQrCode.editTextMessageSms.editText.setText("hi");
        assertEquals("smsto:123:hi", create(a).getContent());

        a = open(3);
        a.viewCreateQrCode.editTextEmail.editText.setText("a@b.c");
        a.viewCreateQrCode.editTextSubjectEmail.editText.setText("S");
        a.viewCreateQrCode.editTextMessageEmail.editText.setText("B");
        assertEquals("mailto:a@b.c?subject=S&body=B", create(a).getContent());

        a = open(4);
        // Type 4 keeps the text as typed, including the spaces, unlike the Wi-Fi name and the SMS
        // number.
        a.viewCreateQrCode.editText.editText.setText(" plain ");
        assertEquals(" plain ", create(a).getContent());

        a = open(6);
        ViewCreateQrCode v = a.viewCreateQrCode;
        // Empty fields still produce their lines (ORG:, EMAIL...:, URL:). The name fills both N
        // and FN, the street goes to the third ADR field and the country to the seventh.
        v.editTextNameContact.editText.setText("Ann");
        v.editTextPhoneNumberContact.editText.setText("555");
        v.editTextStreet.editText.setText("Main");
        v.editTextCountry.editText.setText("FR");
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:;Ann\nFN:Ann\nORG:\nTEL;CELL:555\nADR:;;Main;;;;FR\n"
                + "EMAIL;WORK;INTERNET:\nURL:\nEND:VCARD\n", create(a).getContent());

        a = open(7);
        v = a.viewCreateQrCode;
        v.editTextEventTitle.editText.setText("Party");
        // The tap opens a DatePickerDialog, which ShadowDialog.getLatestDialog returns.
        v.chooseDateStart.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so 0 is January and the field shows 15-01-2030.
        picker.updateDate(2030, 0, 15);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("15-01-2030", v.txtStartEvent.getText().toString());
        String content = create(a).getContent();
        // The pattern fixes only the chosen date. The time digits and the DTEND date may hold any
        // value, and unlike the vCard there is no trailing newline.
        assertTrue(content, content.matches("BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20300115T\\d{6}\nDTEND:\\d{8}T\\d{6}\nEND:VEVENT"));
    }

    @Test
    public void barcodeFieldFiltersAndRejectedContent() {
        // EAN-13: at most 12 characters, letters dropped; the check digit is added by the encoder
        CreateDetailActivity a = open(11);
        assertEquals("", a.txtHeaderCreateDetail.getText().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER, a.viewCreateQrCode.editTextBarcode.getInputType());
        // The input filter keeps digits only, up to 12: the 14 characters become 400638133393, and
        // "40a0638" below loses its letter.
        a.viewCreateQrCode.editTextBarcode.setText("4006381333931x");
        assertEquals("400638133393", a.viewCreateQrCode.editTextBarcode.getText().toString());
        a.viewCreateQrCode.editTextBarcode.setText("40a0638");
        assertEquals("400638", a.viewCreateQrCode.editTextBarcode.getText().toString());
        // too short for EAN-13: the toast, nothing opened, the screen stays
        a.viewCreateQrCode.btnCreate.performClick();
        idle();
        assertEquals("Invalid code. Please try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(a.isFinishing());

        // UPC-E keeps 8 digits
        a = open(9);
        // UPC-E cuts the 10 typed digits to the first 8.
        a.viewCreateQrCode.editTextBarcode.setText("0123456512");
        assertEquals("01234565", create(a).getContent());

        // Code 39 takes capitals
        a = open(12);
        assertEquals(InputType.TYPE_CLASS_TEXT, a.viewCreateQrCode.editTextBarcode.getInputType());
        // Lower-case letters are turned into capitals and the hyphen is kept.
        a.viewCreateQrCode.editTextBarcode.setText("ab-1");
        assertEquals("AB-1", create(a).getContent());

        // back closes the screen
        a.imgBack.performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Every type gets the same icon and header resources; only the type number varies between
     * calls.
     */
    private static CreateDetailActivity open(int type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CreateDetailActivity.class)
                .putExtra("KEY_ITEM_CREATE", new CreateParams(type, R.drawable.ic_create_text, R.string.create_text_header));
        return Robolectric.buildActivity(CreateDetailActivity.class, i).setup().get();
    }

    /** Taps Create and returns the model the result screen was opened with. */
    private static CodeResult create(CreateDetailActivity a) {
        // If Create opens nothing, next is null and the getComponent call throws instead of
        // failing an assertion.
        a.viewCreateQrCode.btnCreate.performClick();
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResultCodeActivity.class.getName(), next.getComponent().getClassName());
        // KEY_FROM_CREATE must be set to true; the false default makes a missing extra fail.
        assertTrue(next.getBooleanExtra("KEY_FROM_CREATE", false));
        return next.getParcelableExtra("KEY_CODE_MODEL");
    }

    /**
     * Depth-first search of the view tree. On a TextView whose text equals the label, it climbs
     * parents until one is clickable and returns that row. It returns null when no text matches.
     */
    private static View row(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            while (!v.isClickable()) v = (View) v.getParent();
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = row(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
