// Stand-in for CameraX's ImageAnalysisConfig: the options of an image analysis use case.
package unnamed;

public final class ImageAnalysisConfig implements ImageInputConfig {
    public final OptionsBundle config;

    public ImageAnalysisConfig(OptionsBundle config) {
        this.config = config;
    }

    @Override
    public Object readOption(ConfigOption option) {
        return config.readOption(option);
    }
}
