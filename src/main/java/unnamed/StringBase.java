package unnamed;

/**
 * Base of StringUtils; it declares nothing.
 */
public abstract class StringBase {
}
