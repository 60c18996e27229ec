/*
 * Each getValue asks all four providers again and returns their values as one array in a fixed
 * order.
 */
package unnamed;

/**
 * Yields the values of its providers together; SettingsProvider sets every field first.
 */
public final class InitializerFactory implements ValueProvider {
    public ValueProvider executorProvider;
    public ValueProvider storeProvider;
    public ValueProvider schedulerProvider;
    public ValueProvider guardProvider;

    @Override
    public Object getValue() {
        // The order is executor, store, scheduler, guard; any field left unset throws
        // NullPointerException here.
        return new Object[]{executorProvider.getValue(), storeProvider.getValue(), schedulerProvider.getValue(), guardProvider.getValue()};
    }
}
