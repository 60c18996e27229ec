/*
 * Keeps one shared map of loaded ads, keyed by slot id.
 */
package unnamed;

import java.util.HashMap;

/**
 * Loaded ads by slot id, ready to be shown.
 */
public final class AdCache {
    public final HashMap entries = new HashMap();
}
