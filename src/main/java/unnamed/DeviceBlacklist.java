/*
 * Holds a fixed-size list containing one device model name.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class DeviceBlacklist implements DeviceQuirk {
    public static final List blockedDevices = Arrays.asList("NEXUS 4");
}
