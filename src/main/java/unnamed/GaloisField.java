package unnamed;

import com.google.zxing.common.reedsolomon.GenericGF;

/**
 * The Galois fields the error correctors work in.
 */
public final class GaloisField {
    // GF(256) with the QR code's primitive polynomial x^8 + x^4 + x^3 + x^2 + 1.
    public static final GenericGF QR_CODE_FIELD = GenericGF.QR_CODE_FIELD_256;
}
