/*
 * Immutable triple of store, key and item, all typed as Object, so users cast each one back.
 */
package unnamed;

/**
 * An item on its way into a store under a key.
 */
public final class Binding {
    public final Object store;
    public final Object key;
    public final Object item;

    public Binding(Object store, Object key, Object item) {
        this.store = store;
        this.key = key;
        this.item = item;
    }
}
