/*
 * Turns the two read copies of a QR symbol's format information into its EC level and mask. It
 * tries all 32 possible 5-bit values and keeps the one whose encoded word is closest.
 */
package unnamed;

import com.google.zxing.FormatException;

/**
 * The error correction level (1 to 4 for L, M, Q and H) and the data mask (0 to 7) of a QR
 * symbol, from its 5 format data bits.
 */
public final class FormatInformation {
    // The two level bits read 00 for M, 01 for L, 10 for H and 11 for Q.
    public static final int[] LEVELS = {2, 1, 4, 3};

    public final int errorCorrectionLevel;
    public final int dataMask;

    public FormatInformation(int data) {
        // Bits 4-3 pick the level and bits 2-0 pick the mask: data 13 (01101) gives LEVELS[1] = 1,
        // which is L, and mask 5.
        this.errorCorrectionLevel = LEVELS[(data >> 3) & 3];
        this.dataMask = data & 7;
    }

    /**
     * Takes the format whose 15-bit word is nearest to either copy read, at most 3 bits away.
     * Anything further throws FormatException.
     */
    public static FormatInformation decode(int copy1, int copy2) throws FormatException {
        int best = -1;
        // Starting at 4 with a strict less-than accepts distances of 3 or fewer, and on a tie
        // keeps the lowest data value.
        int bestDistance = 4;
        for (int data = 0; data < 32; data++) {
            int word = formatWord(data);
            int distance = Math.min(Integer.bitCount(copy1 ^ word), Integer.bitCount(copy2 ^ word));
            if (distance < bestDistance) {
                best = data;
                bestDistance = distance;
            }
        }
        if (best < 0) {
            throw FormatException.getFormatInstance();
        }
        return new FormatInformation(best);
    }

    /**
     * The 5 data bits, their BCH(15,5) remainder by the generator 0x537, and the fixed mask 0x5412.
     */
    public static int formatWord(int data) {
        // Divides the data, shifted up 10 bits, by the generator: each set bit from 14 down to 10
        // is cleared by XOR, which leaves a 10-bit remainder. Data 1 gives remainder 0x137 and the
        // word 0x537 ^ 0x5412 = 0x5125.
        int remainder = data << 10;
        for (int bit = 14; bit >= 10; bit--) {
            if (((remainder >> bit) & 1) != 0) {
                remainder ^= 0x537 << (bit - 10);
            }
        }
        return ((data << 10) | remainder) ^ 0x5412;
    }
}
