/*
 * Counts bytes written without keeping them, adding each write's length to the public count so a
 * caller can measure how many bytes a writer produces.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCounterStream extends OutputStream {
    public long count;

    @Override
    public final void write(int i) {
        this.count++;
    }

    @Override
    public final void write(byte[] b) {
        this.count += (long) b.length;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        // The check off + len < 0 catches int overflow of the sum.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        // Only len is added, so a zero-length write leaves count unchanged.
        this.count += (long) len;
    }
}
