// Stand-in for Glide's RecyclableBufferedInputStream: available and reset throw nothing checked.
package unnamed;

import java.io.InputStream;

public abstract class SourceInputStream extends InputStream {
    @Override
    public abstract int available();

    @Override
    public abstract void reset();
}
