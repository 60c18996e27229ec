// Stand-in for ML Kit's bundled protobuf writer: zzy is the size of a field's tag (its varint of fieldNumber << 3).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzdj {
    public static int zzy(int fieldNumber) {
        int tag = fieldNumber << 3;
        int size = 1;
        while ((tag & ~0x7F) != 0) {
            tag >>>= 7;
            size++;
        }
        return size;
    }
}
