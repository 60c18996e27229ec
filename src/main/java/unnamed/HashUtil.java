/*
 * Integer.hashCode(value) is the value itself, so combine(5, 0, 31) returns 155; int overflow
 * wraps around silently.
 */
package unnamed;

public final class HashUtil {
    /**
     * One step of a 31-based hash: (hash of value + previous) * factor.
     */
    public static int combine(int value, int previous, int factor) {
        return (Integer.hashCode(value) + previous) * factor;
    }
}
