// Stand-in for okio's buffer: the bytes read so far.
package unnamed;

import java.io.ByteArrayOutputStream;

public final class DataBuffer extends ByteArrayOutputStream {
}
