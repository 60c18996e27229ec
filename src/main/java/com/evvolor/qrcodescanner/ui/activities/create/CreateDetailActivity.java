/*
 * Screen for entering the data of a new code of one chosen kind. bindViews looks up the views and
 * fails fast with a NullPointerException if any is missing, so it has to run before setupViews and
 * applyDarkTheme, which both use those fields. setupViews reads CreateParams from the intent and
 * lets ViewCreateQrCode lay out the matching form. It then sets a header from the code type and
 * hooks up the back button and the create listener. applyDarkTheme recolors the header, the
 * background and each field of the form.
 */
package com.evvolor.qrcodescanner.ui.activities.create;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.view.ViewCreateQrCode;

import java.util.Objects;

import unnamed.BaseViewActivity;
import unnamed.ClickAction;
import unnamed.CodeTypeResolver;
import unnamed.CreateParams;
import unnamed.CreateQrCodeCallback;
import unnamed.CreateTypeMap;
import unnamed.LayoutReadyListener;

public class CreateDetailActivity extends BaseViewActivity {
    public static final int NO_TYPE = 0x0;
    public ViewCreateQrCode viewCreateQrCode;
    public ImageView imgBack;
    public NestedScrollView root;
    public View statusBarFake;
    public TextView txtHeaderCreateDetail;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_create_detail;
    }

    @Override
    public final void bindViews() {
        this.statusBarFake = (View) Objects.requireNonNull(findViewById(R.id.statusBarFake));
        this.imgBack = (ImageView) Objects.requireNonNull((ImageView) findViewById(R.id.imgBack));
        this.viewCreateQrCode = (ViewCreateQrCode) Objects.requireNonNull((ViewCreateQrCode) findViewById(R.id.viewCreateQrCode));
        this.root = (NestedScrollView) Objects.requireNonNull((NestedScrollView) findViewById(R.id.root));
        this.txtHeaderCreateDetail = (TextView) Objects.requireNonNull((TextView) findViewById(R.id.txtHeaderCreateDetail));
    }

    @Override
    public final void setupViews() {
        // Asks for dark status bar icons over the light header.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setupFakeStatusBar(this.statusBarFake);
        // Must be present, because the header switch below reads its type field, so a missing
        // extra cannot get past that switch.
        CreateParams createParams = getIntent().getParcelableExtra("KEY_ITEM_CREATE");
        this.viewCreateQrCode.setupLayout(createParams);
        String string;
        // The resolved type is used as an index into CreateTypeMap.caseIndex, and that entry picks
        // the header. Any entry outside 1 to 7 leaves the header empty, and an index past the
        // array's end throws ArrayIndexOutOfBoundsException.
        switch (CreateTypeMap.caseIndex[CodeTypeResolver.resolve(createParams.type)]) {
            case 1:
                string = getString(R.string.create_wifi_header);
                break;
            case 2:
                string = getString(R.string.create_sms_header);
                break;
            case 3:
                string = getString(R.string.create_email_header);
                break;
            case 4:
                string = getString(R.string.create_text_header);
                break;
            case 5:
                string = getString(R.string.create_url_header);
                break;
            case 6:
                string = getString(R.string.create_card_header);
                break;
            case 7:
                string = getString(R.string.create_event_header);
                break;
            default:
                string = "";
                break;
        }
        this.txtHeaderCreateDetail.setText(string);
        this.imgBack.setOnClickListener(new ClickAction(this, 3));
        // The listener gets the pixel size of the generated code from a dimension resource.
        // getDimension returns a float already scaled for screen density, and the cast drops the
        // fraction, so 262.5 becomes 262.
        this.viewCreateQrCode.setOnCreateQRCodeListener(new CreateQrCodeCallback(this,
                (int) getResources().getDimension(R.dimen.generate_result_size_code)));
    }

    @Override
    public final void applyDarkTheme() {
        // Dark theme sets white text and the colorMainBgDark background, then goes through every
        // input of the form.
        this.txtHeaderCreateDetail.setTextColor(Color.WHITE);
        this.root.setBackgroundColor(ContextCompat.getColor(this, R.color.colorMainBgDark));
        viewCreateQrCode.txtStartEvent.setTextColor(Color.WHITE);
        viewCreateQrCode.editTextUrl.applyDarkTheme();
        viewCreateQrCode.editTextNameContact.applyDarkTheme();
        viewCreateQrCode.editTextNameWifi.applyDarkTheme();
        viewCreateQrCode.editTextEmail.applyDarkTheme();
        viewCreateQrCode.editTextMessageSms.applyDarkTheme();
        viewCreateQrCode.editText.applyDarkTheme();
        viewCreateQrCode.editTextUrlContact.applyDarkTheme();
        viewCreateQrCode.editTextEventTitle.applyDarkTheme();
        viewCreateQrCode.editTextPassWifi.applyDarkTheme();
        viewCreateQrCode.editTextPhoneNumberContact.applyDarkTheme();
        viewCreateQrCode.editTextPhoneSms.applyDarkTheme();
        viewCreateQrCode.editTextStreet.applyDarkTheme();
        viewCreateQrCode.editTextEmailContact.applyDarkTheme();
        viewCreateQrCode.radioWep.setTextColor(Color.WHITE);
        viewCreateQrCode.radioWpa.setTextColor(Color.WHITE);
        viewCreateQrCode.radioNone.setTextColor(Color.WHITE);
        // The spinner has no applyDarkTheme call, so its background is swapped to the dark
        // edit-text drawable directly.
        viewCreateQrCode.spinnerHidden.setBackgroundResource(R.drawable.bg_edit_text_dark);
        // Registered right after the background swap, so the listener runs on the next layout pass
        // of the spinner.
        viewCreateQrCode.spinnerHidden.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(viewCreateQrCode, 5));
        viewCreateQrCode.editTextCompany.applyDarkTheme();
        viewCreateQrCode.editTextSubjectEmail.applyDarkTheme();
        viewCreateQrCode.editTextCity.applyDarkTheme();
        viewCreateQrCode.editTextMessageEmail.applyDarkTheme();
        viewCreateQrCode.editTextCountry.applyDarkTheme();
        viewCreateQrCode.editTextState.applyDarkTheme();
        viewCreateQrCode.txtEndEvent.setTextColor(Color.WHITE);
        // The barcode field is only recolored, not given applyDarkTheme like the other inputs.
        viewCreateQrCode.editTextBarcode.setTextColor(Color.WHITE);
        // The card color is resolved through the form view's own context.
        viewCreateQrCode.cardCode.setCardBackgroundColor(ContextCompat.getColor(viewCreateQrCode.getContext(), R.color.colorMainBgDark));
    }
}
