// Stand-in for Glide's Util hex digits.
package unnamed;

public final class CharTable {
    public static final char[] chars = "0123456789abcdef".toCharArray();
}
