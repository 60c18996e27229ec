/*
 * Gathers seven provider values into a new array on each call, in field order from context to
 * metrics.
 */
package unnamed;

/**
 * Yields the values of its providers together; SettingsProvider sets every field first.
 */
public final class UploaderFactory implements ValueProvider {
    public ValueProvider contextProvider;
    public ValueProvider registryProvider;
    public ValueProvider storeProvider;
    public ValueProvider schedulerProvider;
    public ValueProvider executorProvider;
    public ValueProvider guardProvider;
    public ValueProvider metricsProvider;

    @Override
    public Object getValue() {
        // A field left null throws NullPointerException here, which is why every field has to be
        // set before the first call.
        return new Object[]{contextProvider.getValue(), registryProvider.getValue(), storeProvider.getValue(), schedulerProvider.getValue(), executorProvider.getValue(), guardProvider.getValue(), metricsProvider.getValue()};
    }
}
