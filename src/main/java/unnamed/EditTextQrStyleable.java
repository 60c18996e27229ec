package unnamed;

import com.evvolor.qrcodescanner.R;

/**
 * EditTextQr's XML attributes, in the order its constructor reads them: 0 hint, 1 icon,
 * 2 minimum height.
 */
public final class EditTextQrStyleable {
    public static final int[] attrs = R.styleable.EditTextQr;
}
