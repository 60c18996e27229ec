package unnamed;

/**
 * Base of CollectionSizesKt; it declares nothing.
 */
public abstract class CollectionsBase {
}
