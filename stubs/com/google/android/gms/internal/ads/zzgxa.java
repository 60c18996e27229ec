// Stand-in for Google Mobile Ads' internal zzgxa: protobuf size of a field tag.
package com.google.android.gms.internal.ads;

public final class zzgxa {
    /**
     * Bytes of the varint tag of this field number (wire type bits included).
     */
    public static int zzD(int fieldNumber) {
        int tag = fieldNumber << 3;
        int size = 1;
        while ((tag & ~0x7F) != 0) {
            tag >>>= 7;
            size++;
        }
        return size;
    }
}
