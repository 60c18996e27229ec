/*
 * Wraps an EditText with a focus view and a suggestion icon, configured from the custom
 * qrMinHeight, qrIcon and qrHint XML attributes. The constructor inflates the layout, reads those
 * attributes and applies each one only when it was supplied. It also attaches a focus listener,
 * created with this view, to the inner field. Callers read the typed value through getText and can
 * recolour the field through setTextColor or applyDarkTheme.
 */
package com.evvolor.qrcodescanner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.evvolor.qrcodescanner.R;

import java.util.Objects;

import unnamed.FocusListener;

public class EditTextQr extends LinearLayout {

    /**
     * -1 marks that no minimum height was given. getDimension returns it unchanged when
     * qrMinHeight is absent.
     */
    public float textMinHeight = -1f;
    public int suggestIconResId = -1;
    public String hintText = "";
    public final EditText editText;
    public final ImageView suggestIcon;
    public final View focusView;
    public final FocusListener focusListener;

    public EditTextQr(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.focusListener = new FocusListener(this);
        inflate(context, R.layout.layout_view_edittext_qr, this);
        focusView = this.findViewById(R.id.viewFocus);
        Objects.requireNonNull(focusView);
        editText = this.findViewById(R.id.editTextValue);
        Objects.requireNonNull(editText);
        suggestIcon = this.findViewById(R.id.imgIconSuggest);
        Objects.requireNonNull(suggestIcon);

        TypedArray ar = context.obtainStyledAttributes(attrs, R.styleable.EditTextQr);
        try {
            textMinHeight = ar.getDimension(R.styleable.EditTextQr_qrMinHeight, textMinHeight);
            suggestIconResId = ar.getResourceId(R.styleable.EditTextQr_qrIcon, suggestIconResId);
            // getString yields null when qrHint is not set, replacing the empty default, which is
            // why the hint is null-checked below.
            hintText = ar.getString(R.styleable.EditTextQr_qrHint);
        } catch (Exception ignored) {
        } finally {
            // Releases the TypedArray after reading. Placing it in finally makes it run even when
            // reading throws.
            ar.recycle();
        }

        editText.setOnFocusChangeListener(focusListener);

        if (textMinHeight != -1f) {
            editText.setMinimumHeight((int) textMinHeight);
        }

        // The value stays at -1 when qrIcon is absent, and the icon is then left untouched.
        if (suggestIconResId > -1) {
            suggestIcon.setImageResource(suggestIconResId);
        }

        if (hintText != null) {
            editText.setHint(hintText);
        }
    }

    /**
     * Changes only the inner field's background and text colour. The icon and focus view keep
     * their current look.
     */
    public final void applyDarkTheme() {
        editText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorMainBgDark));
        editText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorDarkTitle));
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setTextColor(int color) {
        editText.setTextColor(color);
    }
}
