package unnamed;

/**
 * A version-specific set of view helpers used by ViewUtils.
 */
public interface ViewImpl {
}
