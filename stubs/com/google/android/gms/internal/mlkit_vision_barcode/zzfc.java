// Stand-in for ML Kit's barcode options builder: zza sets the value, zzb builds.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzfc {
    public int barcodeFormat;

    public final zzfc zza(int barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
        return this;
    }

    public final zzfg zzb() {
        return new zzfg(barcodeFormat);
    }
}
