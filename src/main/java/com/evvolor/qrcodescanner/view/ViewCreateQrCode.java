/*
 * Builds a form for one chosen code type and turns its input into an encoded image. setupLayout
 * stores the CreateParams, shows the matching input area and sets input rules for the barcode
 * field. setOnCreateQRCodeListener and setupLayout must both run before the create button is
 * tapped: generateCode casts the listener, getCodeModel reads option, and the event case reads the
 * calendars that setupLayout creates. On tap, generateCode asks getCodeModel for a CodeResult
 * whose content string is built from the visible fields. It encodes that string with ZXing at the
 * listener's size and hands an intent carrying the model to InterstitialAdManager. The date
 * pickers and radio buttons write shared fields (the two calendars and securityType) that
 * getCodeModel reads later.
 */
package com.evvolor.qrcodescanner.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.ui.activities.create.CreateDetailActivity;
import com.evvolor.qrcodescanner.ui.activities.result.ResultCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import unnamed.BarcodeTextWatcher;
import unnamed.CodeResult;
import unnamed.CodeTypeSwitchMap;
import unnamed.ContactResult;
import unnamed.CreateQrCodeCallback;
import unnamed.DateSetListener;
import unnamed.EmailResult;
import unnamed.EnumUtils;
import unnamed.EventResult;
import unnamed.FormatUtils;
import unnamed.IntentLauncher;
import unnamed.InterstitialAdManager;
import unnamed.OnCreateQRCodeListener;
import unnamed.CreateParams;
import unnamed.SmsResult;
import unnamed.SpinnerItemSelectedListener;
import unnamed.TextResult;
import unnamed.UrlResult;
import unnamed.WifiResult;

public class ViewCreateQrCode extends ConstraintLayout {

    /**
     * Child views looked up in the constructor; each one must exist in layout_create_qr_code.
     */
    public final CardView cardCode;
    public final ImageView imgTopic;
    public final LinearLayout linearAreaText;
    public final LinearLayout linearAreaSms;
    public final LinearLayout linearAreaUrl;
    public final LinearLayout linearAreaContact;
    public final LinearLayout linearAreaWifi;
    public final LinearLayout linearAreaEmail;
    public final LinearLayout linearAreaEvent;
    public final CardView btnCreate;
    public final LinearLayout linearAreaBarcode;
    public final EditTextQr editText;
    public final EditTextQr editTextUrl;
    public final EditTextQr editTextPhoneSms;
    public final EditTextQr editTextMessageSms;
    public final EditTextQr editTextEventTitle;
    public final RelativeLayout chooseDateStart;
    public final RelativeLayout chooseDateEnd;
    public final TextView txtStartEvent;
    public final TextView txtEndEvent;
    public final EditTextQr editTextNameWifi;
    public final EditTextQr editTextPassWifi;
    public final RadioButton radioWep;
    public final RadioButton radioWpa;
    public final RadioButton radioNone;
    public final Spinner spinnerHidden;
    public final EditTextQr editTextEmail;
    public final EditTextQr editTextSubjectEmail;
    public final EditTextQr editTextMessageEmail;
    public final EditTextQr editTextNameContact;
    public final EditTextQr editTextEmailContact;
    public final EditTextQr editTextPhoneNumberContact;
    public final EditTextQr editTextCompany;
    public final EditTextQr editTextStreet;
    public final EditTextQr editTextCity;
    public final EditTextQr editTextCountry;
    public final EditTextQr editTextState;
    public final EditTextQr editTextUrlContact;
    public final EditText editTextBarcode;

    /**
     * Set through setOnCreateQRCodeListener; generateCode casts it to CreateQrCodeCallback, so any
     * other implementation fails there with ClassCastException.
     */
    public OnCreateQRCodeListener onCreateQRCodeListener;
    /**
     * Stored by setupLayout; its type, mapped through CodeTypeSwitchMap, picks the switch case in
     * both getCodeModel and setupLayout, and generateCode copies it onto the result.
     */
    public CreateParams option;

    /**
     * Created only in setupLayout's event case (mapped case 7); showDatePicker and the event case
     * of getCodeModel read them, so they stay null for every other type.
     */
    public Calendar startCalendar, endCalendar;
    /**
     * Wi-Fi security written into the T: field; the radio listeners set WEP, WPA or the empty
     * string, and the empty string drops the T: field entirely.
     */
    public String securityType = "WPA";
    /**
     * Length limit for digit-only barcode input; stays 7 unless setupLayout's mapped case is 9,
     * 12, 13 or 18.
     */
    public int maxLength = 7;
    /**
     * Chooses which calendar the next date picker edits: true means start and false means end.
     * Each choose-date listener sets it just before the dialog opens.
     */
    public boolean pickingStartDate = false;

    public ViewCreateQrCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view itself, so the findViewById calls below search the new children;
        // requireNonNull makes a missing id fail here with NullPointerException rather than at
        // first use.
        inflate(context, R.layout.layout_create_qr_code, this);
        cardCode = findViewById(R.id.cardCode);
        Objects.requireNonNull(cardCode);
        imgTopic = findViewById(R.id.imgTopic);
        Objects.requireNonNull(imgTopic);
        linearAreaText = findViewById(R.id.linearAreaText);
        Objects.requireNonNull(linearAreaText);
        linearAreaSms = findViewById(R.id.linearAreaSms);
        Objects.requireNonNull(linearAreaSms);
        linearAreaUrl = findViewById(R.id.linearAreaUrl);
        Objects.requireNonNull(linearAreaUrl);
        linearAreaContact = findViewById(R.id.linearAreaContact);
        Objects.requireNonNull(linearAreaContact);
        linearAreaWifi = findViewById(R.id.linearAreaWifi);
        Objects.requireNonNull(linearAreaWifi);
        linearAreaEmail = findViewById(R.id.linearAreaEmail);
        Objects.requireNonNull(linearAreaEmail);
        linearAreaEvent = findViewById(R.id.linearAreaEvent);
        Objects.requireNonNull(linearAreaEvent);
        btnCreate = findViewById(R.id.btnCreate);
        Objects.requireNonNull(btnCreate);
        linearAreaBarcode = findViewById(R.id.linearAreaBarcode);
        Objects.requireNonNull(linearAreaBarcode);
        editTextBarcode = findViewById(R.id.editTextBarcode);
        Objects.requireNonNull(editTextBarcode);
        editText = findViewById(R.id.editText);
        Objects.requireNonNull(editText);
        editTextUrl = findViewById(R.id.editTextUrl);
        Objects.requireNonNull(editTextUrl);
        editTextPhoneSms = findViewById(R.id.editTextPhoneSms);
        Objects.requireNonNull(editTextPhoneSms);
        editTextMessageSms = findViewById(R.id.editTextMessageSms);
        Objects.requireNonNull(editTextMessageSms);
        editTextEventTitle = findViewById(R.id.editTextEventTitle);
        Objects.requireNonNull(editTextEventTitle);
        chooseDateStart = findViewById(R.id.chooseDateStart);
        Objects.requireNonNull(chooseDateStart);
        chooseDateEnd = findViewById(R.id.chooseDateEnd);
        Objects.requireNonNull(chooseDateEnd);
        txtStartEvent = findViewById(R.id.txtStartEvent);
        Objects.requireNonNull(txtStartEvent);
        txtEndEvent = findViewById(R.id.txtEndEvent);
        Objects.requireNonNull(txtEndEvent);
        editTextNameWifi = findViewById(R.id.editTextNameWifi);
        Objects.requireNonNull(editTextNameWifi);
        editTextPassWifi = findViewById(R.id.editTextPassWifi);
        Objects.requireNonNull(editTextPassWifi);
        radioWep = findViewById(R.id.radioWep);
        Objects.requireNonNull(radioWep);
        radioWpa = findViewById(R.id.radioWpa);
        Objects.requireNonNull(radioWpa);
        radioNone = findViewById(R.id.radioNone);
        Objects.requireNonNull(radioNone);
        spinnerHidden = findViewById(R.id.spinnerHidden);
        Objects.requireNonNull(spinnerHidden);
        editTextEmail = findViewById(R.id.editTextEmail);
        Objects.requireNonNull(editTextEmail);
        editTextSubjectEmail = findViewById(R.id.editTextSubjectEmail);
        Objects.requireNonNull(editTextSubjectEmail);
        editTextMessageEmail = findViewById(R.id.editTextMessageEmail);
        Objects.requireNonNull(editTextMessageEmail);
        editTextNameContact = findViewById(R.id.editTextNameContact);
        Objects.requireNonNull(editTextNameContact);
        editTextEmailContact = findViewById(R.id.editTextEmailContact);
        Objects.requireNonNull(editTextEmailContact);
        editTextPhoneNumberContact = findViewById(R.id.editTextPhoneNumberContact);
        Objects.requireNonNull(editTextPhoneNumberContact);
        editTextCompany = findViewById(R.id.editTextCompany);
        Objects.requireNonNull(editTextCompany);
        editTextStreet = findViewById(R.id.editTextStreet);
        Objects.requireNonNull(editTextStreet);
        editTextCity = findViewById(R.id.editTextCity);
        Objects.requireNonNull(editTextCity);
        editTextCountry = findViewById(R.id.editTextCountry);
        Objects.requireNonNull(editTextCountry);
        editTextState = findViewById(R.id.editTextState);
        Objects.requireNonNull(editTextState);
        editTextUrlContact = findViewById(R.id.editTextUrlContact);
        Objects.requireNonNull(editTextUrlContact);

        // These listeners only record state or start work; the form content is read when the
        // create button is tapped.
        btnCreate.setOnClickListener(v -> generateCode());
        chooseDateStart.setOnClickListener(v -> {
            pickingStartDate = true;
            showDatePicker();
        });
        chooseDateEnd.setOnClickListener(v -> {
            pickingStartDate = false;
            showDatePicker();
        });
        radioWep.setOnClickListener(v -> securityType = "WEP");
        radioWpa.setOnClickListener(v -> securityType = "WPA");
        // An empty type makes getCodeModel leave out the T: field.
        radioNone.setOnClickListener(v -> securityType = "");
        spinnerHidden.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 1));

    }

    /**
     * Turns the mapped case of option.type into a CodeResult whose last argument is the text to
     * encode. Cases 1 to 7 read the fields of one area and build a formatted string, while cases 8
     * to 19 all take the trimmed barcode field as plain text. Each form case also sets its own
     * area visible again.
     */
    private CodeResult getCodeModel() {
        switch (CodeTypeSwitchMap.cases[EnumUtils.ordinal(option.type)]) {
            case 1: {
                linearAreaText.setVisibility(VISIBLE);
                String textPlain = editText.getText().toString();
                // This text is not trimmed, so leading and trailing spaces are encoded.
                return new TextResult(textPlain, "", textPlain);
            }
            case 2: {
                linearAreaSms.setVisibility(VISIBLE);
                String phone = editTextPhoneSms.getText().toString().trim();
                String content = editTextMessageSms.getText().toString().trim();
                // Phone 123 and message Hi give smsto:123:Hi.
                String srcText = "smsto:" + phone + ":" + content;
                return new SmsResult(phone, content, "", srcText);
            }
            case 3: {
                linearAreaUrl.setVisibility(VISIBLE);
                String textUrl = editTextUrl.getText().toString();
                // The first argument keeps the raw text, while the encoded text is trimmed.
                return new UrlResult(textUrl, "", editTextUrl.getText().toString().trim());
            }
            case 4: {
                linearAreaContact.setVisibility(VISIBLE);
                String editTextNameContact = this.editTextNameContact.getText().toString();
                String editTextEmailContact = this.editTextEmailContact.getText().toString();
                String editTextPhoneNumberContact = this.editTextPhoneNumberContact.getText().toString();
                String editTextStreetName = editTextStreet.getText().toString();
                String editTextCityName = editTextCity.getText().toString();
                String editTextStateName = editTextState.getText().toString();
                String editTextCountryName = editTextCountry.getText().toString();
                // Colon-joined address kept on the model: street 1 Main, city Town, an empty state
                // and country NO give 1 Main:Town::NO.
                String addressJoin = editTextStreetName + ":" +
                        editTextCityName + ":" + editTextStateName +
                        ":" + editTextCountryName;
                String editTextCompanyName = editTextCompany.getText().toString();
                String editTextUrl = editTextUrlContact.getText().toString();
                // vCard 3.0 text. N puts the whole name in the given-name slot. ADR fills the
                // street, locality, region and country slots and leaves the PO box, extended and
                // postal-code slots empty, so the same address becomes ADR:;;1 Main;Town;;;NO.
                String vCard = "BEGIN:VCARD" + "\n" +
                        "VERSION:3.0" + "\n" +
                        "N:;" + editTextNameContact + "\n" +
                        "FN:" + editTextNameContact + "\n" +
                        "ORG:" + editTextCompanyName + "\n" +
                        "TEL;CELL:" + editTextPhoneNumberContact + "\n" +
                        "ADR:;;" + editTextStreetName + ";" + editTextCityName + ";" + editTextStateName + ";;" + editTextCountryName + "\n" +
                        "EMAIL;WORK;INTERNET:" + editTextEmailContact + "\n" +
                        "URL:" + editTextUrl + "\n" +
                        "END:VCARD" + "\n";
                return new ContactResult(editTextNameContact, editTextPhoneNumberContact, editTextEmailContact, editTextCompanyName, addressJoin, editTextUrl, "", vCard);
            }
            case 5: {
                linearAreaWifi.setVisibility(VISIBLE);
                String ssid = editTextNameWifi.getText().toString().trim();
                String password = editTextPassWifi.getText().toString().trim();
                String hidden;
                // The selected item comes from the adapter that setupLayout's Wi-Fi case installs;
                // only Yes maps to true.
                if (spinnerHidden.getSelectedItem().toString().equals("Yes")) {
                    hidden = "true";
                } else {
                    hidden = "false";
                }
                // SSID Home, WPA, password abc and "No" give "WIFI:S:Home;T:WPA;P:abc;H:false;".
                // With no security it becomes "WIFI:S:Home;P:abc;H:false;". A backslash goes before
                // each \ ; , : or " in the SSID and password, so "Ho;me" is written "Ho\;me".
                String wifiValue = "WIFI:";
                // The regex captures one special character, and the replacement puts a literal
                // backslash before it and reinserts it through $1.
                wifiValue += "S:" + ssid.replaceAll("([\\\\;,:\"])", "\\\\$1") + ";";
                if (!securityType.isEmpty()) {
                    wifiValue += "T:" + securityType + ";";
                }
                wifiValue += "P:" + password.replaceAll("([\\\\;,:\"])", "\\\\$1") + ";";
                wifiValue += "H:";
                wifiValue += hidden + ";";
                return new WifiResult(ssid, password, securityType, "", wifiValue);
            }
            case 6: {
                linearAreaEmail.setVisibility(VISIBLE);
                String email = editTextEmail.getText().toString().trim();
                String subject = editTextSubjectEmail.getText().toString().trim();
                String content = editTextMessageEmail.getText().toString().trim();
                String srcText = "mailto:" + email + "?subject=" + subject + "&body=" + content;
                return new EmailResult(email, subject, content, "", srcText);
            }
            case 7: {
                linearAreaEvent.setVisibility(VISIBLE);
                String title = editTextEventTitle.getText().toString().trim();
                // Pattern of eight date digits, a literal T and six time digits, formatted in the
                // default time zone with no zone suffix.
                String simpleDateFormat = "yyyyMMdd'T'HHmmss";
                SimpleDateFormat formatStart = new SimpleDateFormat(simpleDateFormat);
                // startCalendar and endCalendar are non-null only after setupLayout has run its
                // event case.
                Date dateStart = startCalendar.getTime();
                String startDate = formatStart.format(dateStart);
                SimpleDateFormat formatEnd = new SimpleDateFormat(simpleDateFormat);
                Date dateEnd = endCalendar.getTime();
                String endDate = formatEnd.format(dateEnd);
                String srcText = "BEGIN:VEVENT" + "\n" +
                        "SUMMARY:" + title + "\n" +
                        "DTSTART:" + startDate + "\n" +
                        "DTEND:" + endDate + "\n" +
                        "END:VEVENT";
                return new EventResult(title, startDate, endDate, "", srcText);
            }
            case 8: {
                // Cases 8 to 19 build identical results from the trimmed barcode field.
                String encodeText = editTextBarcode.getText().toString().trim();
                return new TextResult(encodeText, "", encodeText);
            }
            case 9: {
                String encodeText = editTextBarcode.getText().toString().trim();
                return new TextResult(encodeText, "", encodeText);
            }
            case 10: {
                String encodeText = editTextBarcode.getText().toString().trim();
                return new TextResult(encodeText, "", encodeText);
            }
            case 11: {
                String encodeText = editTextBarcode.getText().toString().trim();
                return new TextResult(encodeText, "", encodeText);
            }
            case 12: {
                String encodeText = editTextBarcode.getText().toString().trim();
                return new TextResult(encodeText, "", encodeText);
            }
            case 13: {
                String encodeText = editTextBarcode.getText().toString().trim();
                return new TextResult(encodeText, "", encodeText);
            }
            case 14: {
                String encodeText = editTextBarcode.getText().toString().trim();
                return new TextResult(encodeText, "", encodeText);
            }
            case 15: {
                String encodeText = editTextBarcode.getText().toString().trim();
                return new TextResult(encodeText, "", encodeText);
            }
            case 16: {
                String encodeText = editTextBarcode.getText().toString().trim();
                return new TextResult(encodeText, "", encodeText);
            }
            case 17: {
                String encodeText = editTextBarcode.getText().toString().trim();
                return new TextResult(encodeText, "", encodeText);
            }
            case 18: {
                String encodeText = editTextBarcode.getText().toString().trim();
                return new TextResult(encodeText, "", encodeText);
            }
            case 19: {
                String encodeText = editTextBarcode.getText().toString().trim();
                return new TextResult(encodeText, "", encodeText);
            }
            default: {
                // Types with no matching case give a result whose encoded text is empty.
                return  new TextResult("Can't not create", "", "");
            }
        }
    }

    /**
     * Runs when the create button is tapped. getCodeModel and the listener cast run before the
     * try, so failures there are not turned into the toast below.
     */
    public final void generateCode() {

        CodeResult codeModel = getCodeModel();
        // The barcode types share one result class, so the model takes the chosen type.
        codeModel.typeCode = option.type;

        CreateQrCodeCallback callback = (CreateQrCodeCallback) onCreateQRCodeListener;
        // The callback's size is used for both width and height, so the requested matrix is
        // square.
        int size = callback.size;
        CreateDetailActivity createDetailActivity = (CreateDetailActivity) callback.activity;
        try {
            String content = codeModel.getContent();
            // Converts the model's format into the ZXing BarcodeFormat that encode needs.
            BarcodeFormat format = FormatUtils.fromFormat(codeModel.getFormat());
            BitMatrix bitMatrix;
            // Any encoder failure reaches the outer catch as a WriterException. Text the
            // chosen format rejects ends in the toast and no navigation.
            try {
                // With null hints ZXing uses its defaults, and the matrix can come back larger
                // than size when the content needs more modules.
                bitMatrix = new MultiFormatWriter().encode(content, format, size, size, null);
            } catch (WriterException e) {
                throw e;
            } catch (Exception e) {
                throw new WriterException(e);
            }
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // Row-major pixel array: with width 3, the module at x 1, y 2 lands at index 2*3+1 =
            // 7. Set modules become black and the rest white.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            Intent intent = new Intent(createDetailActivity, ResultCodeActivity.class);
            // The model is put into the Intent as an extra, so CodeResult must be a type that
            // putExtra accepts.
            intent.putExtra("KEY_CODE_MODEL", codeModel);
            intent.putExtra("KEY_FROM_CREATE",true);
            IntentLauncher launcher = new IntentLauncher(createDetailActivity, intent, 6,false);
            // The launcher is handed to InterstitialAdManager rather than started here, so whether
            // ResultCodeActivity opens depends on that class.
            InterstitialAdManager.showAd(createDetailActivity, CreateDetailActivity.class, launcher);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception thrown from reading the content through the ad call ends here, with a
            // stack trace and a short toast.
            Toast.makeText(createDetailActivity, "Invalid code. Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a DatePickerDialog set to the year, month and day of the calendar that
     * pickingStartDate selects, and passes that same calendar to DateSetListener. The calendars
     * exist only after setupLayout's event case, so for any other type this throws
     * NullPointerException.
     */
    public final void showDatePicker() {
        Calendar c;
        if (pickingStartDate) {
            c = startCalendar;
        } else {
            c = endCalendar;
        }
        new DatePickerDialog(getContext(), new DateSetListener(this, c), c.get(Calendar.YEAR), c.get
                (Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void setOnCreateQRCodeListener(OnCreateQRCodeListener onCreateQRCode) {
        onCreateQRCodeListener = onCreateQRCode;
    }

    /**
     * Stores the option, sets the topic icon and shows the one input area its mapped case needs.
     * The Wi-Fi case fills the hidden spinner, and the event case creates both calendars and shows
     * their dates. It then sets the input rules on the barcode field.
     */
    public void setupLayout(CreateParams optionModel) {
        final EditText editText = editTextBarcode;
        option = optionModel;
        imgTopic.setImageResource(optionModel.icon);
        switch (CodeTypeSwitchMap.cases[EnumUtils.ordinal(option.type)]) {
            case 1: {
                Color.parseColor("#149CFF");
                linearAreaText.setVisibility(VISIBLE);
                break;
            }
            case 2: {
                Color.parseColor("#FFBA07");
                linearAreaSms.setVisibility(VISIBLE);
                break;
            }
            case 3: {
                Color.parseColor("#C286FF");
                linearAreaUrl.setVisibility(VISIBLE);
                break;
            }
            case 4: {
                Color.parseColor("#2C5AFF");
                linearAreaContact.setVisibility(VISIBLE);
                break;
            }
            case 5: {
                Color.parseColor("#149CFF");
                linearAreaWifi.setVisibility(VISIBLE);
                List<String> hidden = new ArrayList<>();
                hidden.add("Yes");
                hidden.add("No");
                // Yes is listed first, and a Spinner selects position 0 by default, so the Wi-Fi
                // code says hidden until the user picks No.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.layout_custom_spinner, hidden);
                spinnerHidden.setAdapter(adapter);
                break;
            }
            case 6: {
                Color.parseColor("#3DE0C3");
                linearAreaEmail.setVisibility(VISIBLE);
                break;
            }
            case 7: {
                Color.parseColor("#FF9574");
                linearAreaEvent.setVisibility(VISIBLE);
                // Both calendars start at the current time, so an event left untouched has equal
                // start and end.
                startCalendar = Calendar.getInstance();
                endCalendar = Calendar.getInstance();
                txtStartEvent.setText(FormatUtils.formatDate(startCalendar.getTime()));
                txtEndEvent.setText(FormatUtils.formatDate(endCalendar.getTime()));
                break;
            }
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                linearAreaBarcode.setVisibility(VISIBLE);
                break;
        }

        // type is the raw value. The length block below maps it through CodeTypeSwitchMap, while
        // the filter block after it compares the raw value directly.
        int type = optionModel.type;
        // Letters are allowed unless the barcode type takes digits only (set below). It only
        // matters for the barcode field, which is the one shown for barcode types.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // Input length limit depends on the barcode type
        if (CodeTypeSwitchMap.cases[EnumUtils.ordinal(type)] == 9) {
            maxLength = 8;
        } else if (CodeTypeSwitchMap.cases[EnumUtils.ordinal(type)] == 18) {
            maxLength = 12;
        } else if (CodeTypeSwitchMap.cases[EnumUtils.ordinal(type)] == 12) {
            maxLength = 11;
        } else if (CodeTypeSwitchMap.cases[EnumUtils.ordinal(type)] == 13) {
            maxLength = 4;
        }

        // This branch tests the raw type values 8, 9, 10, 11 and 15, not mapped cases. It switches
        // to number input and caps the length at maxLength, for example 8 when the mapped case is
        // 9.
        if (type == 8
                || type == 9
                || type == 15
                || type == 10
                || type == 11) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(maxLength);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(FilterArray);
        } else if (type == 12 || type == 13) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.AllCaps();
            editText.setFilters(FilterArray);
        }
        // A new watcher is added each time setupLayout runs, and addTextChangedListener keeps the
        // earlier ones.
        editText.addTextChangedListener(new BarcodeTextWatcher(type));
    }
}
