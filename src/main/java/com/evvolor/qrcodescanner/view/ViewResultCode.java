/*
 * Displays one scanned code result inside an inflated layout, with one area per kind of content.
 * showResult hides every type-specific area, then maps the item's format through CodeTypeResolver
 * and the ResultTypeSwitchMap table to pick a case. That case casts the item to its subtype, fills
 * that area's text views and sets the second button's label. The view keeps the last shown item
 * and a listener in public fields, and the constructor gives both action cards click handlers
 * built with this view. showResult can run again on the same view, because it resets visibility
 * and the contact address fields before filling them.
 */
package com.evvolor.qrcodescanner.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvolor.qrcodescanner.R;

import java.util.Date;

import unnamed.ContactResult;
import unnamed.CodeTypeResolver;
import unnamed.EmailResult;
import unnamed.EventResult;
import unnamed.ScanItemFactory;
import unnamed.ResultActionListener;
import unnamed.ResultListener;
import unnamed.ResultTypeSwitchMap;
import unnamed.ScanItem;
import unnamed.SmsResult;
import unnamed.TextResult;
import unnamed.UrlResult;
import unnamed.WifiResult;

/**
 * This custom view show the result scan from barcode/qr code
 * Custom view extend from {@link  ConstraintLayout}
 */
public class ViewResultCode extends ConstraintLayout {
    /**
     * The view fields are final and each is assigned exactly once in the constructor from the
     * inflated layout.
     */
    public final LinearLayout linearContact;
    public final LinearLayout linearAreaSms;
    public final LinearLayout linearAreaText;
    public final LinearLayout linearAreaUrl;
    public final LinearLayout linearWifi;
    public final LinearLayout linearEmail;
    public final LinearLayout linearEvent;
    public final LinearLayout linearControlButton;
    public final LinearLayout areaResult;
    public final TextView btnSecond;
    public final CardView cardBgResult;
    public final CardView cardFirst;
    public final CardView cardSecond;
    public final ImageView imgTopic;
    public final ImageView imgCopy;
    public final TextView txtNameContact;
    public final TextView txtPhoneContact;
    public final TextView txtEmailContact;
    public final TextView txtCompanyContact;
    public final TextView txtStreet;
    public final TextView txtCity;
    public final TextView txtState;
    public final TextView txtCountry;
    public final TextView txtUrlContact;
    public final TextView txtUrlWeb;
    public final TextView txtContent;
    public final TextView txtNumberPhoneSms;
    public final TextView txtSms;
    public final TextView txtEmail;
    public final TextView txtSubject;
    public final TextView txtBody;
    public final TextView txtSsidWifi;
    public final TextView txtPass;
    public final TextView txtType;
    public final TextView txtHidden;
    public final TextView txtTitleEvent;
    public final TextView txtStartEvent;
    public final TextView txtEndEvent;
    public final View divider;
    public final TextView txtAreaBarcode;
    /**
     * Public and assigned only through setOnViewResultListener; it stays null until that is
     * called.
     */
    public ResultListener listener;
    /**
     * Holds the item most recently passed to showResult; it is public so code holding this view
     * can read it.
     */
    public ScanItem result;



    /**
     * This is the only constructor and it takes an AttributeSet, which is the signature used when
     * the view is declared in a layout file.
     */
    public ViewResultCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before the lookups below, otherwise
        // findViewById would return null for every id.
        inflate(context, R.layout.layout_view_result_code, this);
        imgTopic = findViewById(R.id.imgTopic);
        linearAreaText = findViewById(R.id.linearAreaText);
        linearAreaSms = findViewById(R.id.linearAreaSms);
        linearAreaUrl = findViewById(R.id.linearAreaUrl);
        linearContact = findViewById(R.id.linearAreaContact);
        linearWifi = findViewById(R.id.linearAreaWifi);
        linearEmail = findViewById(R.id.linearAreaEmail);
        linearEvent = findViewById(R.id.linearAreaEvent);
        btnSecond = findViewById(R.id.btnSecond);
        cardBgResult = findViewById(R.id.cardBgResult);
        cardFirst = findViewById(R.id.cardFirst);
        cardSecond = findViewById(R.id.cardSecond);
        findViewById(R.id.linearAreaBarcode);
        linearControlButton = findViewById(R.id.linearControlButton);
        divider = findViewById(R.id.viewDivide);
        areaResult = findViewById(R.id.areaResult);
        imgCopy = findViewById(R.id.imgCopy);
        txtNameContact = findViewById(R.id.txtNameContact);
        txtPhoneContact = findViewById(R.id.txtPhoneContact);
        txtEmailContact = findViewById(R.id.txtEmailContact);
        txtCompanyContact = findViewById(R.id.txtCompanyContact);
        txtStreet = findViewById(R.id.txtStreet);
        txtCity = findViewById(R.id.txtCity);
        txtState = findViewById(R.id.txtState);
        txtCountry = findViewById(R.id.txtCountry);
        txtUrlContact = findViewById(R.id.txtUrlContact);
        txtUrlWeb = findViewById(R.id.txtUrlWeb);
        txtContent = findViewById(R.id.txtContent);
        txtNumberPhoneSms = findViewById(R.id.txtPhoneNumberSms);
        txtSms = findViewById(R.id.txtSms);
        txtEmail = findViewById(R.id.txtEmail);
        txtSubject = findViewById(R.id.txtSubject);
        txtBody = findViewById(R.id.txtBody);
        txtSsidWifi = findViewById(R.id.txtSsidWifi);
        txtPass = findViewById(R.id.txtPass);
        txtType = findViewById(R.id.txtType);
        txtHidden = findViewById(R.id.txtHidden);
        txtTitleEvent = findViewById(R.id.txtTitleEvent);
        txtStartEvent = findViewById(R.id.txtStartEvent);
        txtEndEvent = findViewById(R.id.txtEndDate);
        txtAreaBarcode = findViewById(R.id.txtAreaBarcode);

        // Each action card gets its own ResultActionListener built with this view and an index, 0
        // for the first card and 1 for the second.
        cardFirst.setOnClickListener(new ResultActionListener(this, 0));
        cardSecond.setOnClickListener(new ResultActionListener(this, 1));
    }

    /**
     * Show result scan from barcode/Qr code
     *
     * @param result result scan from barcode/qr code
     */
    public final void showResult(ScanItem result) {
        // Every type area is hidden first, so an area from a previously shown result does not stay
        // visible beside the new one.
        linearEmail.setVisibility(View.GONE);
        linearContact.setVisibility(View.GONE);
        linearEvent.setVisibility(View.GONE);
        linearAreaSms.setVisibility(View.GONE);
        linearAreaText.setVisibility(View.GONE);
        linearWifi.setVisibility(View.GONE);
        linearAreaUrl.setVisibility(View.GONE);
        // Text and event results hide the first action, so it is shown again for the others.
        cardFirst.setVisibility(View.VISIBLE);
        // The item is stored before any field is read; result must be non-null, since the next
        // line calls a method on it.
        this.result = result;
        // The value returned by getSize is used directly as a drawable resource id for the topic
        // image.
        imgTopic.setImageResource(result.getSize());
        @ColorInt
        int color = Color.parseColor("#0AFF6548");
        cardBgResult.setCardBackgroundColor(color);
        // If the switch reaches default, this empty string is what the second button shows.
        String secondButtonText = "";

        // The control buttons are shown for every result type, including unmatched ones.
        linearControlButton.setVisibility(View.VISIBLE);
        // The format is turned into an index and looked up in the codeTypes array. An index
        // outside that array throws before any case runs, and a looked-up value not listed below
        // falls to default with all areas hidden.
        switch (ResultTypeSwitchMap.codeTypes[CodeTypeResolver.resolve(result.getFormat())]) {
            case 1: // text
                TextResult text = (TextResult) result;
                linearAreaText.setVisibility(View.VISIBLE);
                cardFirst.setVisibility(View.GONE);
                txtContent.setText(text.content);
                secondButtonText = getContext().getString(R.string.result_label_btn_copy);
                break;
            case 3: // url
                UrlResult url = (UrlResult) result;
                linearAreaUrl.setVisibility(View.VISIBLE);
                txtUrlWeb.setText(url.url);
                secondButtonText = getContext().getString(R.string.result_label_btn_goto_url);
                break;
            case 4: // contact
                ContactResult contact = (ContactResult) result;
                linearContact.setVisibility(View.VISIBLE);
                txtNameContact.setText(contact.name);
                txtPhoneContact.setText(contact.phone);
                txtEmailContact.setText(contact.email);
                // The address fields are cleared first so a short or missing address cannot leave
                // text from a previously shown contact.
                txtStreet.setText("");
                txtCity.setText("");
                txtState.setText("");
                txtCountry.setText("");
                try {
                    // Expects street:city:state:country, e.g. "Main St:Springfield:IL:USA". With
                    // fewer parts, or a null address, the exception stops the assignments there.
                    // Fields not yet set stay empty.
                    String[] location = contact.address.split(":");
                    txtStreet.setText(location[0]);
                    txtCity.setText(location[1]);
                    txtState.setText(location[2]);
                    txtCountry.setText(location[3]);
                } catch (Exception e) {
                    // the address may have fewer parts than expected
                }
                // Company and URL are set after the try block, so an address exception does not
                // skip them.
                txtCompanyContact.setText(contact.company);
                txtUrlContact.setText(contact.url);
                secondButtonText = getContext().getString(R.string.result_label_btn_add_contact);
                break;
            case 2: // sms
                SmsResult sms = (SmsResult) result;
                linearAreaSms.setVisibility(View.VISIBLE);
                txtNumberPhoneSms.setText(sms.phoneNumber);
                txtSms.setText(sms.content);
                secondButtonText = getContext().getString(R.string.result_label_btn_send_sms);
                break;
            case 5: // wifi
                WifiResult wifi = (WifiResult) result;
                linearWifi.setVisibility(View.VISIBLE);
                txtSsidWifi.setText(wifi.name);
                txtPass.setText(wifi.password);
                txtType.setText(wifi.type);
                // Hidden is read from the raw payload, not a parsed field. The flag follows the
                // prefix or a semicolon: "...;P:pw;H:true;;" and "WIFI:H:true;..." both give Yes.
                txtHidden.setText(wifi.rawValue.matches("(?s).*[:;]H:true;.*") ? "Yes" : "No");
                secondButtonText = getContext().getString(R.string.result_label_btn_connect_wifi);
                break;
            case 6: // email
                EmailResult email = (EmailResult) result;
                linearEmail.setVisibility(View.VISIBLE);
                txtEmail.setText(email.email);
                txtSubject.setText(email.subject);
                txtBody.setText(email.content);
                secondButtonText = getContext().getString(R.string.result_label_btn_send_email);
                break;
            case 7: // event
                EventResult event = (EventResult) result;
                // Like the text case, events hide the first action card and leave only the second
                // button.
                cardFirst.setVisibility(View.GONE);
                linearEvent.setVisibility(View.VISIBLE);
                txtTitleEvent.setText(event.title);
                // Null dates become empty strings, so the text views never receive null even when
                // parsing is skipped.
                String start = event.startDate != null ? event.startDate : "";
                String end = event.endDate != null ? event.endDate : "";
                // If parsing or formatting throws, start keeps its unformatted value and that raw
                // string is displayed.
                try {
                    Date dateStart = ScanItemFactory.parseDateTime(start);
                    start = ScanItemFactory.formatDateTime(dateStart);
                } catch (Exception e) {
                    //Ignore
                }
                txtStartEvent.setText(start);
                // The end date is parsed in its own try block, so a bad start date does not stop
                // the end date from being formatted.
                try {
                    Date dateEnd = ScanItemFactory.parseDateTime(end);
                    end = ScanItemFactory.formatDateTime(dateEnd);
                } catch (Exception e) {
                    //Ignore
                }
                txtEndEvent.setText(end);
                secondButtonText = getContext().getString(R.string.result_label_btn_add_event);
                break;
            // These eleven cases share one branch and read getContent from the base item, so no
            // subtype cast is needed.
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
                // other codes are shown as plain text
                linearAreaText.setVisibility(View.VISIBLE);
                cardFirst.setVisibility(View.GONE);
                txtContent.setText(result.getContent());
                secondButtonText = getContext().getString(R.string.result_label_btn_copy);
                break;
            default:
                break;
        }
        // The divider takes the same color as the result card background.
        divider.setBackgroundColor(color);
        // The label comes from the matched case; for default it stays the empty string set
        // earlier.
        btnSecond.setText(secondButtonText);
    }

    /**
     * Sets the {@link ResultListener} of this view
     *
     * @param resultListener the {@link ResultListener}
     */
    public void setOnViewResultListener(ResultListener resultListener) {
        // Replaces any previously set listener, and passing null clears it.
        this.listener = resultListener;
    }
}
