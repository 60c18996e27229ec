/*
 * An immutable pair that ECBlocks fills from ZXing's Version.ECB; the group's total data codewords
 * are count times dataCodewords.
 */
package unnamed;

/**
 * count blocks that each hold dataCodewords data codewords.
 */
public final class ECBlock {
    public final int count;
    public final int dataCodewords;

    public ECBlock(int count, int dataCodewords) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }
}
