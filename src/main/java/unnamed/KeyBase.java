package unnamed;

/**
 * Base of SingletonKey; it declares nothing.
 */
public abstract class KeyBase {
}
