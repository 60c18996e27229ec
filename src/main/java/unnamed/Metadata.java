package unnamed;

/**
 * Marks a decoder result that was read from the mirrored symbol.
 */
public final class Metadata {
}
