/*
 * Builds a single ImageAnalysisConfig once, when the class loads, and exposes it as a shared
 * constant. The options go into the builder's mutable bundle one at a time: a 640x480 default
 * resolution, surface occupancy priority 1, target aspect ratio 0, a resolution selector, the
 * image-analysis capture type, and SDR dynamic range. The filled bundle is then wrapped as an
 * OptionsBundle for the final config.
 */
package unnamed;

import android.util.Size;

public final class DefaultImageAnalysis {

    /**
     * Assigned only in the static block below, so the value is fixed before any reader sees it.
     */
    public static final ImageAnalysisConfig defaultConfig;

    static {

        ImageAnalysisBuilder imageAnalysisConfigBuilder = new ImageAnalysisBuilder(0);

        ConfigOption opt = ImageOutputConfig.OPTION_DEFAULT_RESOLUTION;
        Size size = new Size(640, 480);
        MutableOptionsBundle configBuilder = imageAnalysisConfigBuilder.mutableConfig;
        configBuilder.insertOption(opt, size);

        ConfigOption opt2 = UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY;
        configBuilder.insertOption(opt2, 1);
        ConfigOption opt4 = ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO;
        configBuilder.insertOption(opt4, 0);

        // The selector bounds resolution at SizeUtil.RESOLUTION_VGA with fallback rule 1,
        // alongside the fixed 640x480 default above.
        ResolutionRule resolutionRule = new ResolutionRule();
        resolutionRule.boundSize = SizeUtil.RESOLUTION_VGA;
        resolutionRule.fallbackRule = 1;
        ResolutionStrategy settingResolutionStrategy =
            new ResolutionStrategy(
                ProcessorConfig.DEFAULT,
                resolutionRule);

        ConfigOption opt6 = ImageOutputConfig.OPTION_RESOLUTION_SELECTOR;
        configBuilder.insertOption(opt6, settingResolutionStrategy);

        ConfigOption capturePoolConfig = UseCaseConfig.OPTION_CAPTURE_TYPE;
        configBuilder.insertOption(capturePoolConfig, CaptureType.IMAGE_ANALYSIS);

        DynamicRange dynamicRange = DynamicRange.SDR;
        if (!dynamicRange.equals(dynamicRange)) {
            throw new UnsupportedOperationException("ImageAnalysis currently only supports SDR");
        }
        ConfigOption dataSpaceOpt = ImageInputConfig.INPUT_DYNAMIC_RANGE;
        configBuilder.insertOption(dataSpaceOpt, dynamicRange);

        // Wraps the builder's options as an immutable OptionsBundle for the config.
        defaultConfig = new ImageAnalysisConfig(OptionsBundle.from(configBuilder));
    }
}
