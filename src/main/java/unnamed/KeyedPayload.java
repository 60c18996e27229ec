package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * A name with byte data, replaceable header params, and an ExtraKey map that stays null until
 * first used.
 */
public final class KeyedPayload {
    public final String name;
    public final byte[] data;
    public RequestHeader[] params;
    public final ImageSource callback;
    public EnumMap extras;

    public KeyedPayload(String str, byte[] bArr, RequestHeader[] requestHeaderArr, ImageSource imageSource) {
        this(str, bArr, requestHeaderArr, imageSource, 0);
    }

    public final void mergeExtras(EnumMap enumMap) {
        if (enumMap == null) {
            return;
        }
        Map map = this.extras;
        if (map == null) {
            // The first merge adopts the caller's map itself, so later putExtra calls write into
            // it.
            this.extras = enumMap;
        } else {
            map.putAll(enumMap);
        }
    }

    public final void putExtra(ExtraKey extraKey, Object obj) {
        if (this.extras == null) {
            // Created on the first put.
            this.extras = new EnumMap(ExtraKey.class);
        }
        this.extras.put(extraKey, obj);
    }

    @Override
    public final String toString() {
        return this.name;
    }

    public KeyedPayload(String str, byte[] bArr, RequestHeader[] requestHeaderArr, ImageSource imageSource, int i) {
        this.name = str;
        this.data = bArr;
        this.params = requestHeaderArr;
        this.callback = imageSource;
        this.extras = null;
    }
}
