package unnamed;

/**
 * Base of BackProgressHelper; it declares nothing.
 */
public abstract class BackProgressSupport {
}
