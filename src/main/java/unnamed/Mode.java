/*
 * Enum of QR segment modes. Each mode carries three count-field widths, and getCharacterCountBits
 * picks one by version band.
 */
package unnamed;

/**
 * The data segment modes of a QR symbol, with the width of their character count field for
 * versions 1-9, 10-26 and 27-40.
 */
public enum Mode {
    /**
     * Zero widths: these modes have no character count field.
     */
    TERMINATOR(0, 0, 0),
    NUMERIC(10, 12, 14),
    ALPHANUMERIC(9, 11, 13),
    STRUCTURED_APPEND(0, 0, 0),
    BYTE(8, 16, 16),
    FNC1_FIRST_POSITION(0, 0, 0),
    ECI(0, 0, 0),
    KANJI(8, 10, 12),
    FNC1_SECOND_POSITION(0, 0, 0),
    HANZI(8, 10, 12);

    public final int[] characterCountBits;

    Mode(int... characterCountBits) {
        this.characterCountBits = characterCountBits;
    }

    public int getCharacterCountBits(Version version) {
        int number = version.versionNumber;
        // Versions 1-9 use index 0, 10-26 index 1, and 27 and up index 2. For example, BYTE at
        // version 10 gives 16 bits and NUMERIC at version 27 gives 14.
        return characterCountBits[number <= 9 ? 0 : number <= 26 ? 1 : 2];
    }
}
