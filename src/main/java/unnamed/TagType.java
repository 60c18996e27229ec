package unnamed;

/**
 * The kind a {@link Tagged} annotation names; no kinds are defined yet.
 */
public enum TagType {
}
