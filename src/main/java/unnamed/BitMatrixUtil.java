package unnamed;

/**
 * Helpers for enums kept as ints: a value is its ordinal + 1, and 0 stands for null.
 */
public final class BitMatrixUtil {
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    public static int ordinalOf(int value) {
        return ordinal(value);
    }

    /** The values of an enum with count constants: 1 to count. */
    public static int[] enumValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** QR data mask (value 1..8 for patterns 000..111) at row i, column j. */
    public static boolean isMasked(int mask, int i, int j) {
        switch (ordinal(mask)) {
            case 0:
                return ((i + j) & 1) == 0;
            case 1:
                return (i & 1) == 0;
            case 2:
                return j % 3 == 0;
            case 3:
                return (i + j) % 3 == 0;
            case 4:
                return (((i / 2) + (j / 3)) & 1) == 0;
            case 5:
                return (i * j) % 2 + (i * j) % 3 == 0;
            case 6:
                return (((i * j) % 2 + (i * j) % 3) & 1) == 0;
            default:
                return ((((i + j) & 1) + (i * j) % 3) & 1) == 0;
        }
    }

    /** start + t * (to - from): the point t of the way from 'from' to 'to', offset by start. */
    public static float mulAdd(float to, float from, float t, float start) {
        return (to - from) * t + start;
    }

    public static String appendAndBuild(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
