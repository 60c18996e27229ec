// Stand-in for Lottie's KeyPath: the names from a layer down to a content ("*" matches any name).
package unnamed;

import java.util.ArrayList;

public final class KeyPath {
    public final ArrayList keys = new ArrayList();
    /** The content the path leads to, once resolved. */
    public Object resolvedElement;
}
