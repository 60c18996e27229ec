// Stand-in for Glide's Option: a named decode option and its default.
package unnamed;

/**
 * No equals by key here; Glide's Option equals any option with the same key.
 */
public final class KeyedOption {
    public final Object defaultValue;
    public final String key;

    public KeyedOption(Object defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public static KeyedOption create(Object defaultValue, String key) {
        return new KeyedOption(defaultValue, key);
    }
}
