package unnamed;

/**
 * Shared helpers. Enum-like values are stored as ints counted from 1, so a value's ordinal is the
 * value less one.
 */
public final class BitMatrixUtil {
    /** The values 1 to count. */
    public static int[] enumValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        return value - 1;
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }

    /**
     * Whether QR data mask dataMask (1 to 8 for patterns 000 to 111) flips the module at row i,
     * column j.
     */
    public static boolean isMasked(int dataMask, int i, int j) {
        switch (dataMask) {
            case 1:
                return ((i + j) & 1) == 0;
            case 2:
                return (i & 1) == 0;
            case 3:
                return j % 3 == 0;
            case 4:
                return (i + j) % 3 == 0;
            case 5:
                return (((i / 2) + (j / 3)) & 1) == 0;
            case 6:
                return (i * j) % 6 == 0;
            case 7:
                return (i * j) % 6 < 3;
            case 8:
                return ((i + j + ((i * j) % 3)) & 1) == 0;
            default:
                throw new IllegalArgumentException("data mask " + dataMask);
        }
    }

    /** (a - b) * fraction + c: with c = b, the point that fraction of the way from b to a. */
    public static float mulAdd(float a, float b, float fraction, float c) {
        return (a - b) * fraction + c;
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Appends value then suffix and returns the whole text. */
    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
