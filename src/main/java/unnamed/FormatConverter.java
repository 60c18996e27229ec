package unnamed;

import com.google.zxing.BarcodeFormat;

/**
 * Type codes (BarcodeUtils numbering) and the ZXing formats they are drawn in. The content types
 * 1 to 7 are QR codes.
 */
public final class FormatConverter {
    public static final BarcodeFormat[] FORMATS = {
            BarcodeFormat.QR_CODE, BarcodeFormat.QR_CODE, BarcodeFormat.QR_CODE, BarcodeFormat.QR_CODE,
            BarcodeFormat.QR_CODE, BarcodeFormat.QR_CODE, BarcodeFormat.QR_CODE,
            BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
            BarcodeFormat.CODABAR, BarcodeFormat.PDF_417, BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC};

    public static BarcodeFormat toCodeFormat(int typeCode) {
        return FORMATS[CodeTypeResolver.resolve(typeCode)];
    }

    /**
     * The type code of a decoded barcode format; 0 for a QR code, whose type is its content's, and
     * for formats without a type of their own.
     */
    public static int toTypeCode(BarcodeFormat format) {
        for (int i = 7; i < FORMATS.length; i++) {
            if (FORMATS[i] == format) {
                return i + 1;
            }
        }
        return 0;
    }
}
