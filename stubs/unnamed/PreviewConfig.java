// Stand-in for CameraX's preview config.
package unnamed;

public final class PreviewConfig extends ConfigSnapshot {
    public PreviewConfig(ConfigSnapshot options) {
        super(options.values);
    }
}
