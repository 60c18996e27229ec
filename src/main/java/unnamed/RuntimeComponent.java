/*
 * A plain holder for the value and switching providers of the runtime dependency graph, filled
 * field by field.
 */
package unnamed;

/**
 * The providers SettingsProvider.buildComponent wires; each field is filled there.
 */
public final class RuntimeComponent {
    public ValueProvider executorProvider;
    public SwitchingProvider contextFactory;
    public ValueProvider registryProvider;
    public SwitchingProvider storeFactory;
    public ValueProvider storeProvider;
    public ValueProvider runtimeProvider;
}
