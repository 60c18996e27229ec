/*
 * Joins strings: build appends to the given builder and returns all of its content, while concat
 * returns the three strings joined.
 */
package unnamed;

public final class TextUtil {
    public static String build(StringBuilder sb, String value, String tail) {
        // The builder is changed in place, so text already in it comes before value in the result.
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
