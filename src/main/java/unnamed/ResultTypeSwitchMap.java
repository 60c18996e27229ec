/*
 * Lookup table from result type to screen case.
 */
package unnamed;

/**
 * Case numbers of the result screen, indexed by type ordinal (type code - 1). 1 text, 2 SMS,
 * 3 URL, 4 contact, 5 Wi-Fi, 6 e-mail, 7 event; 8 stands for every barcode type, shown as text.
 */
public final class ResultTypeSwitchMap {
    /**
     * Nineteen entries: index 0 is type code 1 and gives case 5 (Wi-Fi); indices 7 to 18 all give
     * 8.
     */
    public static final int[] codeTypes = {5, 2, 6, 1, 3, 4, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8};
}
