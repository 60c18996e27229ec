// Stand-in for Glide's DiskCache: files by key; put has the writer fill the new file.
package unnamed;

import java.io.File;

public interface DiskCache {
    File get(Key key);

    void put(Key key, DataCacheWriter writer);
}
