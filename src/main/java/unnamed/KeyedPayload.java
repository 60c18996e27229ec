/*
 * Result metadata arrives either as a whole map through mergeExtras or one entry at a time through
 * putExtra; toString returns only the name.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.EnumMap;
import java.util.Map;

/**
 * A name with byte data, result points, a barcode format, and an extras map that stays null until
 * first used.
 */
public final class KeyedPayload {
    public final String name;
    public final byte[] data;
    public ResultPoint[] resultPoints;
    public final BarcodeFormat format;
    public EnumMap extras;

    public KeyedPayload(String name, byte[] data, ResultPoint[] resultPoints, BarcodeFormat format) {
        this(name, data, resultPoints, format, 0);
    }

    /**
     * A null map is ignored. The first map passed is adopted as extras itself, not copied, so
     * later putExtra calls write into it; after that, maps are merged with putAll, later values
     * replacing earlier ones for the same key.
     */
    public final void mergeExtras(EnumMap enumMap) {
        if (enumMap == null) {
            return;
        }
        Map map = this.extras;
        if (map == null) {
            this.extras = enumMap;
        } else {
            map.putAll(enumMap);
        }
    }

    public final void putExtra(ResultMetadataType extraKey, Object obj) {
        if (this.extras == null) {
            this.extras = new EnumMap(ResultMetadataType.class);
        }
        this.extras.put(extraKey, obj);
    }

    @Override
    public final String toString() {
        return this.name;
    }

    /**
     * The int argument is not stored.
     */
    public KeyedPayload(String name, byte[] data, ResultPoint[] resultPoints, BarcodeFormat format, int i) {
        this.name = name;
        this.data = data;
        this.resultPoints = resultPoints;
        this.format = format;
        this.extras = null;
    }
}
