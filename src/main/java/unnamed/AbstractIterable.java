package unnamed;

/**
 * Base of IterableToList; it declares nothing.
 */
public abstract class AbstractIterable {
}
