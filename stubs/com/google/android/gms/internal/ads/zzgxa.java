// Stand-in for the Google Mobile Ads internal protobuf writer: zzD is the size of a field's tag.
package com.google.android.gms.internal.ads;

public final class zzgxa {
    public static int zzD(int fieldNumber) {
        return com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdj.zzy(fieldNumber);
    }
}
