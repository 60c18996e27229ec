// Stand-in for the measurement SDK's protobuf writer: zzx is the size of a field's tag.
package com.google.android.gms.internal.measurement;

public final class zzki {
    public static int zzx(int fieldNumber) {
        return com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdj.zzy(fieldNumber);
    }
}
