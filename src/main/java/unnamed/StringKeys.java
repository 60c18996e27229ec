/*
 * Holds six short string keys, wrapped by SaveFlow.of, as keyNames.
 */
package unnamed;

public abstract class StringKeys {
    public static final SaveFlow keyNames = SaveFlow.of("s", "e", "o", "nm", "m", "hd");
}
