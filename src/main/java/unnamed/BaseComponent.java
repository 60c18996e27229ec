package unnamed;

/**
 * Base of AbstractBase; it declares nothing.
 */
public abstract class BaseComponent {
}
