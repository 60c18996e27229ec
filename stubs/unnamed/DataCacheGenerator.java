// Stand-in for Glide's DataCacheGenerator: reads data back from the disk cache, key by key.
package unnamed;

import java.io.File;
import java.util.List;

public final class DataCacheGenerator {
    public final List keys;
    public final DecodeHelper helper;
    public final DataFetcherCallback callback;
    public int index;

    public DataCacheGenerator(List keys, DecodeHelper helper, DataFetcherCallback callback) {
        this.keys = keys;
        this.helper = helper;
        this.callback = callback;
    }

    /** Hands the next cached file to the callback; false once no key is left. */
    public boolean startNext() {
        while (index < keys.size()) {
            Key key = (Key) keys.get(index++);
            File file = helper.diskCacheProvider.getDiskCache().get(new CacheKey(key, helper.signature));
            if (file != null) {
                // Hands over the cached file itself, while Glide's generator loads it through the
                // model loaders that take a File.
                callback.onDataFetcherReady(key, file, DataSource.DATA_DISK_CACHE, 0, key);
                return true;
            }
        }
        return false;
    }
}
