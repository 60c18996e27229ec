/*
 * Type code 1 reads cases[0], giving case 5 (Wi-Fi); type code 4 reads cases[3], giving 1 (text).
 */
package unnamed;

/**
 * Case of ViewCreateQrCode's form and model, indexed by type ordinal (type code - 1): 1 text,
 * 2 SMS, 3 URL, 4 contact, 5 Wi-Fi, 6 e-mail, 7 event, 8 to 19 the barcode field. The barcode
 * cases also pick the length limit: 9 gives 8 digits (UPC-E), 12 gives 11 (UPC-A), 18 gives 12
 * (EAN-13); the others keep 7 (EAN-8, ITF). Type 19 has no case and is not offered.
 */
public final class CodeTypeSwitchMap {
    /**
     * Nineteen entries, one for each type code 1 to 19.
     */
    public static final int[] cases = {5, 2, 6, 1, 3, 4, 7, 12, 9, 11, 18, 14, 13, 8, 16, 15, 19, 17, 0};
}
