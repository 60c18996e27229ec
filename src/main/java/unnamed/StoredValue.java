package unnamed;

/**
 * A value kept to be handed out later.
 */
public final class StoredValue {
}
