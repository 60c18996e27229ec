// Stand-in for ML Kit's common options builder: zza sets the value, zzb builds.
package com.google.android.gms.internal.mlkit_common;

public final class zzbk {
    public int modelType;

    public final zzbk zza(int modelType) {
        this.modelType = modelType;
        return this;
    }

    public final zzbo zzb() {
        return new zzbo(modelType);
    }
}
