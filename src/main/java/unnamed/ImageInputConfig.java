/*
 * Configuration keys for image input: the input format, read back as an int through readOption,
 * and the input dynamic range.
 */
package unnamed;

public interface ImageInputConfig extends ConfigReader {
    /** Option holding the input format. */
    ConfigOption INPUT_FORMAT =
            new ConfigOption("camerax.core.imageInput.inputFormat", Integer.TYPE, null);

    default int getInputFormat() {
        return (Integer) readOption(INPUT_FORMAT);
    }

    ConfigOption INPUT_DYNAMIC_RANGE =
            new ConfigOption("camerax.core.imageInput.inputDynamicRange", DynamicRange.class, null);
}
