/*
 * Thin wrapper over CameraCharacteristics; callers cast get's raw Object to the key's value type.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * A camera's characteristics, read by key.
 */
public final class Characteristics {
    public final CameraCharacteristics characteristics;

    public Characteristics(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Returns null when the camera does not report the key.
     */
    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
