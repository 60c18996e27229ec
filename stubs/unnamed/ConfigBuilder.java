// Stand-in for CameraX's use case config builder: options gathered for one use case kind (1 preview, 0 analysis).
package unnamed;

import java.util.HashMap;

public final class ConfigBuilder {
    public final int kind;
    public final ConfigSnapshot options = new ConfigSnapshot(new HashMap());

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
