// Stand-in for ML Kit's barcode options, as its builder zzfc made them.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zzfg {
    public final int barcodeFormat;

    public zzfg(int barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }
}
