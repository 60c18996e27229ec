/*
 * Asks each of its five providers afresh on every getValue call and packs the results into a new
 * Object array, in constructor order.
 */
package unnamed;

/**
 * Yields the values of its five providers together.
 */
public final class SchedulerFactory implements ValueProvider {
    public final ValueProvider[] providers;

    public SchedulerFactory(ValueProvider executorProvider, ValueProvider registryProvider, ValueProvider schedulerProvider, ValueProvider storeProvider, ValueProvider guardProvider) {
        this.providers = new ValueProvider[]{executorProvider, registryProvider, schedulerProvider, storeProvider, guardProvider};
    }

    @Override
    public Object getValue() {
        // Index i holds provider i's value: 0 executor, 1 registry, 2 scheduler, 3 store, 4 guard;
        // a null provider throws NullPointerException here.
        Object[] values = new Object[providers.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = providers[i].getValue();
        }
        return values;
    }
}
