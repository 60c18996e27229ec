/*
 * Codewords with a split point: indexes 0 to numDataCodewords - 1 hold data, the rest error
 * correction.
 */
package unnamed;

/**
 * One Reed-Solomon block of a QR symbol: its data codewords followed by its EC codewords.
 */
public final class DataBlock {
    public final int numDataCodewords;
    public final byte[] codewords;

    public DataBlock(int numDataCodewords, byte[] codewords) {
        this.numDataCodewords = numDataCodewords;
        this.codewords = codewords;
    }
}
