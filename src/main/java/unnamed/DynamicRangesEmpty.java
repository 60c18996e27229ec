/*
 * Holds one shared EMPTY instance, built once when the class loads.
 */
package unnamed;

/**
 * The dynamic ranges of a camera that reports no profiles.
 */
public final class DynamicRangesEmpty {
    public static final ViewHolderAdapter EMPTY = new ViewHolderAdapter(null, 14);
}
