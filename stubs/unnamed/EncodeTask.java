// Stand-in for Glide's Encoder: writes data to a file, false on failure.
package unnamed;

import java.io.File;

public interface EncodeTask {
    boolean encode(Object data, File file, Object options);
}
