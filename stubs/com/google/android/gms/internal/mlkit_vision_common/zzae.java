// Stand-in for ML Kit's vision options builder: zza sets the value, zzb builds.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzae {
    public int detectorMode;

    public final zzae zza(int detectorMode) {
        this.detectorMode = detectorMode;
        return this;
    }

    public final zzai zzb() {
        return new zzai(detectorMode);
    }
}
