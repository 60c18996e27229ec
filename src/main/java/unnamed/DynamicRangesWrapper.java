/*
 * Keeps the platform DynamicRangeProfiles object as it is given; that type exists only from API
 * 33, so code that reaches here needs that level.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

/**
 * The dynamic range profiles a camera reports (API 33 and up).
 */
public final class DynamicRangesWrapper {
    public final DynamicRangeProfiles profiles;

    public DynamicRangesWrapper(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
