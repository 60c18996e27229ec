/*
 * A caller builds it on a square symbol, then calls readFormatInformation and readVersion, each of
 * which computes once and caches its result; remask reuses the cached format. mirror changes how
 * copyBit indexes the matrix, and the caches are not reset when it changes.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;

/**
 * Reads the version and the format information of a QR symbol from its modules. With mirror
 * set, the modules are read transposed. Both results are kept once read.
 */
public final class BitMatrixParser {
    public final BitMatrix bitMatrix;
    public Version parsedVersion;
    public FormatInformation parsedFormatInfo;
    public boolean mirror;

    public BitMatrixParser(BitMatrix bitMatrix) throws FormatException {
        int dimension = bitMatrix.getHeight();
        // A symbol is 4v + 17 modules wide: at least 21, and 1 more than a multiple of 4.
        if (dimension < 21 || (dimension & 3) != 1) {
            // For example 21 and 25 pass, while 22 fails because 22 & 3 is 2.
            throw FormatException.getFormatInstance();
        }
        this.bitMatrix = bitMatrix;
    }

    /**
     * The version follows from the symbol's dimension.
     */
    public Version readVersion() throws FormatException {
        if (parsedVersion == null) {
            // Derives the version from the dimension alone, (dimension - 17) / 4, so version bits
            // stored inside the symbol are not read here.
            parsedVersion = new Version(com.google.zxing.qrcode.decoder.Version.getProvisionalVersionForDimension(bitMatrix.getHeight()));
        }
        return parsedVersion;
    }

    /**
     * The format is stored twice: along row 8 and up column 8 beside the top-left finder, and
     * split between the bottom-left and top-right finders. Column and row 6 are timing patterns.
     */
    public FormatInformation readFormatInformation() throws FormatException {
        if (parsedFormatInfo == null) {
            int dimension = bitMatrix.getHeight();
            int copy1 = 0;
            // The first loop reads 8 modules across row 8 (0 to 8 without 6), the second 7 modules
            // up column 8 (7 to 0 without 6), 15 bits in all.
            for (int i = 0; i < 9; i++) {
                if (i != 6) {
                    copy1 = copyBit(i, 8, copy1);
                }
            }
            for (int j = 7; j >= 0; j--) {
                if (j != 6) {
                    copy1 = copyBit(8, j, copy1);
                }
            }
            int copy2 = 0;
            // The second copy takes 7 modules of column 8 from the bottom edge up, then 8 modules
            // of row 8 ending at the right edge, again 15 bits.
            for (int j = dimension - 1; j >= dimension - 7; j--) {
                copy2 = copyBit(8, j, copy2);
            }
            for (int i = dimension - 8; i < dimension; i++) {
                copy2 = copyBit(i, 8, copy2);
            }
            parsedFormatInfo = FormatInformation.decode(copy1, copy2);
        }
        return parsedFormatInfo;
    }

    /**
     * Applies the data mask again, undoing an earlier unmasking. Nothing happens before the
     * format has been read.
     */
    public void remask() {
        if (parsedFormatInfo != null) {
            // The stored mask index picks from the values 1 to 8, so index 0 means mask 1; an
            // index outside 0 to 7 throws ArrayIndexOutOfBoundsException.
            int dataMask = BitMatrixUtil.enumValues(8)[parsedFormatInfo.dataMask];
            int dimension = bitMatrix.getHeight();
            for (int row = 0; row < dimension; row++) {
                for (int column = 0; column < dimension; column++) {
                    if (BitMatrixUtil.isMasked(dataMask, row, column)) {
                        // BitMatrix.flip takes the column first, while isMasked takes the row
                        // first.
                        bitMatrix.flip(column, row);
                    }
                }
            }
        }
    }

    public int copyBit(int i, int j, int bits) {
        boolean bit = mirror ? bitMatrix.get(j, i) : bitMatrix.get(i, j);
        // Shifts left and appends the module as the lowest bit, so the first module read ends up
        // as the highest bit.
        return bit ? (bits << 1) | 1 : bits << 1;
    }
}
