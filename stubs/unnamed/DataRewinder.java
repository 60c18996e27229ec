// Stand-in for Glide's DataRewinder: gives the data again from its start.
package unnamed;

import java.io.IOException;

public interface DataRewinder {
    Object rewindAndGet() throws IOException;
}
