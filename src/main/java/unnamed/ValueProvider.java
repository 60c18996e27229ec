/*
 * A source of a single value, returned as a plain Object for the caller to cast.
 */
package unnamed;

public interface ValueProvider {
    Object getValue();
}
