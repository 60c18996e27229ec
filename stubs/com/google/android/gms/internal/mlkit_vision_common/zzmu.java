// Stand-in for ML Kit's image-input logging: records the input's size and timing in the log.
package com.google.android.gms.internal.mlkit_vision_common;

import android.os.SystemClock;
import android.util.Log;

public final class zzmu {
    public static void zza(zzms logger, int format, int source, long startMillis, int height, int width,
                           int byteCount, int rotation) {
        Log.d(logger.component, "input " + width + "x" + height + " format " + format + " source " + source
                + " bytes " + byteCount + " rotation " + rotation + " in "
                + (SystemClock.elapsedRealtime() - startMillis) + " ms");
    }
}
