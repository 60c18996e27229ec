package unnamed;

/**
 * Maps one value to another.
 */
public interface Handler2 {
    Object apply(Object o);
}
