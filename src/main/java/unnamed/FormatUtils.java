/*
 * Maps the app's int type codes to ZXing BarcodeFormat values and formats dates for the create
 * form.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Symbology of a type code (BarcodeUtils numbering) and the date text of the create form.
 */
public final class FormatUtils {
    /**
     * Only codes 8 to 18 name a non-QR symbology; any other int, unknown ones included, falls
     * through to QR_CODE.
     */
    public static BarcodeFormat fromFormat(int type) {
        switch (type) {
            case 8:
                return BarcodeFormat.UPC_A;
            case 9:
                return BarcodeFormat.UPC_E;
            case 10:
                return BarcodeFormat.EAN_8;
            case 11:
                return BarcodeFormat.EAN_13;
            case 12:
                return BarcodeFormat.CODE_39;
            case 13:
                return BarcodeFormat.CODE_93;
            case 14:
                return BarcodeFormat.CODE_128;
            case 15:
                return BarcodeFormat.ITF;
            case 16:
                return BarcodeFormat.CODABAR;
            case 17:
                return BarcodeFormat.PDF_417;
            case 18:
                return BarcodeFormat.DATA_MATRIX;
            default:
                // Wi-Fi, SMS, e-mail, text, URL, contact and event content are QR codes.
                return BarcodeFormat.QR_CODE;
        }
    }

    public static String formatDate(Date date) {
        // A new formatter is built on each call, because SimpleDateFormat keeps mutable state and
        // is not thread-safe. It uses the default locale and time zone and pads the day and month
        // to two digits.
        return new SimpleDateFormat("dd-MM-yyyy").format(date);
    }
}
