package unnamed;

/**
 * Told about a request's progress.
 */
public interface RequestListener {
}
