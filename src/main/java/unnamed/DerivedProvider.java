/*
 * Passes getValue straight through to source each time; kind is only stored and does not change
 * what getValue returns.
 */
package unnamed;

/**
 * Yields the value of source. kind names the binding.
 */
public final class DerivedProvider implements ValueProvider {
    public final ValueProvider source;
    public final int kind;

    public DerivedProvider(ValueProvider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        return source.getValue();
    }
}
