// Stand-in for CameraX's output config checks: the resolution option and validation of a config's values.
package unnamed;

import android.util.Size;

import java.util.Map;

public final class ConfigChecks {
    public static final ConfigOption resolutionOption = new ConfigOption("camerax.core.imageOutput.targetResolution", Size.class, null);

    /**
     * Every option must hold a value of its class.
     */
    public static void validate(ConfigSnapshot config) {
        for (Object item : config.values.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            ConfigOption option = (ConfigOption) entry.getKey();
            if (!option.valueClass.isInstance(entry.getValue())) {
                throw new IllegalArgumentException(option.id + " needs a " + option.valueClass.getName());
            }
        }
    }
}
