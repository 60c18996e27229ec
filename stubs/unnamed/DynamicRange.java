// Stand-in for CameraX's DynamicRange.
package unnamed;

public enum DynamicRange {
    SDR
}
