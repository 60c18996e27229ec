/*
 * A raw, mutable HashMap from header names to their values, filled in by callers.
 */
package unnamed;

import java.util.HashMap;

/**
 * The headers of an outgoing request, by name.
 */
public final class Headers {
    public final HashMap headers = new HashMap();
}
