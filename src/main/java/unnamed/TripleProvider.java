/*
 * Calls the three providers in the order first, second, third on every getValue and returns a new
 * three-element array, so each call gives fresh values.
 */
package unnamed;

/**
 * Yields the values of first, second and third together. kind names the binding.
 */
public final class TripleProvider implements ValueProvider {
    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider third;
    public final int kind;

    public TripleProvider(ValueProvider first, ValueProvider second, ValueProvider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // A null provider makes this throw NullPointerException.
        return new Object[]{first.getValue(), second.getValue(), third.getValue()};
    }
}
