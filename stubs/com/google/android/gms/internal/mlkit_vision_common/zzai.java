// Stand-in for ML Kit's vision options, as its builder zzae made them.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzai {
    public final int detectorMode;

    public zzai(int detectorMode) {
        this.detectorMode = detectorMode;
    }
}
