// Stand-in for CameraX's OptionsBundle: option values by option.
package unnamed;

import java.util.HashMap;

public class OptionsBundle implements ConfigReader {
    public final HashMap options = new HashMap();

    public static OptionsBundle from(OptionsBundle source) {
        OptionsBundle bundle = new OptionsBundle();
        bundle.options.putAll(source.options);
        return bundle;
    }

    @Override
    public Object readOption(ConfigOption option) {
        // A missing option gives null here; CameraX's retrieveOption throws
        // IllegalArgumentException.
        return options.get(option);
    }
}
