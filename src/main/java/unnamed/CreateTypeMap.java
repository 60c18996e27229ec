/*
 * Type code 4 reads caseIndex[3], giving 4 (text); type codes 8 to 19 all read 0.
 */
package unnamed;

/**
 * Header case of the create screen, indexed by type ordinal (type code - 1): 1 Wi-Fi, 2 SMS,
 * 3 e-mail, 4 text, 5 URL, 6 contact, 7 event; barcode types have no header (0).
 */
public final class CreateTypeMap {
    public static final int[] caseIndex = {1, 2, 3, 4, 5, 6, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
}
