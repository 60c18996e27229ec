// Stand-in for Glide's DataCacheWriter: writes fetched data to its disk cache file with the encoder.
package unnamed;

import java.io.File;

public final class DataCacheWriter {
    public EncodeTask encoder;
    public Object data;
    public Object options;

    public DataCacheWriter(EncodeTask encoder, Object data, Object options, int kind) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    /** Writes the data to the cache file. */
    public boolean write(File file) {
        return encoder.encode(data, file, options);
    }
}
