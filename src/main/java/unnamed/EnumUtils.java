/*
 * ordinal only forwards the type code to CodeTypeResolver.resolve and returns its answer.
 */
package unnamed;

/**
 * Type codes are enum values kept as ints (ordinal + 1), read the same way as the result screen.
 */
public final class EnumUtils {
    public static int ordinal(int type) {
        return CodeTypeResolver.resolve(type);
    }
}
