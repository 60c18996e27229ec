// Stand-in for CameraX's ReadableConfig.
package unnamed;

public interface ConfigReader {
    /** The option's value, or null. */
    Object readOption(ConfigOption option);
}
