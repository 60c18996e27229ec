/*
 * Merges two providers into one that yields both values together.
 */
package unnamed;

/**
 * Yields the values of first and second together. kind names the binding.
 */
public final class CompositeProvider implements ValueProvider {
    public final int kind;
    public final ValueProvider first;
    public final ValueProvider second;

    public CompositeProvider(int kind, ValueProvider first, ValueProvider second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object getValue() {
        // Both are asked on every call, first then second, and nothing is cached; each call makes
        // a new two-element array.
        return new Object[]{first.getValue(), second.getValue()};
    }
}
