// Stand-in for Glide's Util.bothNullOrEqual.
package unnamed;

import java.util.Objects;

public final class EqualityUtils {
    public static boolean bothNullOrEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
