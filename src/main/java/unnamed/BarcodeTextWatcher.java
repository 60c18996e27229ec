/*
 * Watches a text field and strips non-digit characters after each change when type is one of the
 * numeric barcode types; text for every other type is left as it is.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the barcode field to digits for the numeric formats (UPC-A, UPC-E, EAN-8, EAN-13, ITF: the
 * types the length limit applies to), whatever the text came from.
 */
public final class BarcodeTextWatcher implements TextWatcher {
    public final int type;

    public BarcodeTextWatcher(int type) {
        this.type = type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (type == 8 || type == 9 || type == 10 || type == 11 || type == 15) {
            // Scans from the end and deletes one character per pass; for example a5b in a numeric
            // field loses b, then the call the delete triggers removes a, leaving 5.
            for (int i = s.length() - 1; i >= 0; i--) {
                if (!Character.isDigit(s.charAt(i))) {
                    // The delete runs this watcher again, which removes the rest.
                    s.delete(i, i + 1);
                    return;
                }
            }
        }
    }
}
