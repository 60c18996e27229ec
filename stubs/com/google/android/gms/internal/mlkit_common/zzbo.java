// Stand-in for ML Kit's common options, as its builder zzbk made them.
package com.google.android.gms.internal.mlkit_common;

public final class zzbo {
    public final int modelType;

    public zzbo(int modelType) {
        this.modelType = modelType;
    }
}
