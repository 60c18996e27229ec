package unnamed;

/**
 * The view helpers that work on every version.
 */
public class DefaultViewImpl implements ViewImpl {
}
