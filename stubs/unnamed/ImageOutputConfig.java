// Stand-in for CameraX's ImageOutputConfig: options of a use case's output size.
package unnamed;

import android.util.Size;

public interface ImageOutputConfig {
    ConfigOption OPTION_TARGET_ASPECT_RATIO =
            new ConfigOption("camerax.core.imageOutput.targetAspectRatio", Integer.TYPE, null);
    ConfigOption OPTION_DEFAULT_RESOLUTION =
            new ConfigOption("camerax.core.imageOutput.defaultResolution", Size.class, null);
    ConfigOption OPTION_RESOLUTION_SELECTOR =
            new ConfigOption("camerax.core.imageOutput.resolutionSelector", ResolutionStrategy.class, null);
}
