/*
 * Returns its int, boxed as an Integer, on each getValue call.
 */
package unnamed;

/**
 * Always yields value.
 */
public final class FixedProvider implements ValueProvider {
    public final int value;

    public FixedProvider(int value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
