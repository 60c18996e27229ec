package unnamed;

/**
 * Holds the output a camera session writes to.
 */
public final class OutputHolder {
    /**
     * Typed as Object and null until an output is set.
     */
    public Object target;
}
