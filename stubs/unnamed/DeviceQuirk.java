// Stand-in for CameraX's Quirk: a device behaviour a workaround is keyed on.
package unnamed;

public interface DeviceQuirk {
}
