/*
 * Resolves source on every call, so a provider source gives a fresh value each time, while any
 * other object is returned as it is.
 */
package unnamed;

/**
 * Yields source itself, or its value when source is a provider. id names the binding.
 */
public final class SwitchingProvider implements ValueProvider {
    public final Object source;
    public final int id;

    public SwitchingProvider(Object source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public Object getValue() {
        // A null source yields null, because instanceof is false for null.
        return source instanceof ValueProvider ? ((ValueProvider) source).getValue() : source;
    }
}
