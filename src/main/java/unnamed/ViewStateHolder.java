/*
 * An entry disappears once its key is no longer strongly referenced anywhere else.
 */
package unnamed;

import java.util.WeakHashMap;

/**
 * Per-view state kept weakly, so that views can still be collected.
 */
public final class ViewStateHolder {
    public static final WeakHashMap animatorMap = new WeakHashMap();
}
