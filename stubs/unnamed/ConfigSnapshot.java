// Stand-in for CameraX's options bundle: use case options by ConfigOption.
package unnamed;

import java.util.HashMap;

public class ConfigSnapshot {
    public final HashMap values;

    public ConfigSnapshot(HashMap values) {
        this.values = values;
    }

    public final void insert(ConfigOption option, Object value) {
        values.put(option, value);
    }

    public static ConfigSnapshot copyOf(ConfigSnapshot options) {
        return new ConfigSnapshot(new HashMap(options.values));
    }
}
