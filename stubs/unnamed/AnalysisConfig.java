// Stand-in for CameraX's image analysis config and its backpressure strategy option.
package unnamed;

public final class AnalysisConfig extends ConfigSnapshot {
    public static final ConfigOption strategyOption = new ConfigOption("camerax.core.imageAnalysis.backpressureStrategy", Integer.class, null);

    public AnalysisConfig(ConfigSnapshot options) {
        super(options.values);
    }
}
