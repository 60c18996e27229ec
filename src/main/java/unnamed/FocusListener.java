/*
 * Toggles the EditTextQr's focusView as focus changes. INVISIBLE is used instead of GONE so the
 * bar keeps its space and the field does not shift when focus moves.
 */
package unnamed;

import android.view.View;

import com.evvolor.qrcodescanner.view.EditTextQr;

/**
 * Shows the field's focus bar while its text box has the focus.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final EditTextQr view;

    public FocusListener(EditTextQr view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        view.focusView.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
    }
}
