/*
 * Buffers bytes bound for a file stream in an array borrowed from a shared pool, so small writes
 * reach the file in larger chunks. The write methods fill the buffer and hand it to the file as
 * soon as it is full. flush pushes any pending bytes and flushes the file. close flushes, closes
 * the file even if flushing throws, and then returns the array to the pool.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BufferedFileSink extends OutputStream {
    public byte[] buffer;

    public int count;

    public final ArrayBufferPool pool;

    public final FileOutputStream out;

    public BufferedFileSink(FileOutputStream fileOutputStream, ArrayBufferPool bufferPool) {
        this.out = fileOutputStream;
        this.pool = bufferPool;
        // The flush threshold used by every write is buffer.length, whatever length the pool hands
        // back.
        this.buffer = (byte[]) bufferPool.acquire(65536, byte[].class);
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        OutputStream outputStream = this.out;
        try {
            flush();
        } finally {
            outputStream.close();
        }
        // The array goes back to the pool only after flush and close have both succeeded. Nulling
        // the field stops a second close from releasing it twice.
        byte[] current = this.buffer;
        if (current != null) {
            this.pool.release(current);
            this.buffer = null;
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        int pending = this.count;
        OutputStream outputStream = this.out;
        if (pending > 0) {
            outputStream.write(this.buffer, 0, pending);
            this.count = 0;
        }
        outputStream.flush();
    }

    @Override // java.io.OutputStream
    public final void write(int value) throws IOException {
        byte[] buffer = this.buffer;
        int index = this.count;
        int newCount = index + 1;
        this.count = newCount;
        buffer[index] = (byte) value;
        // A full buffer is written out at once, so count stays below buffer.length between calls.
        if (newCount == buffer.length && newCount > 0) {
            this.out.write(buffer, 0, newCount);
            this.count = 0;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        int written = 0;
        do {
            int remaining = length - written;
            int position = offset + written;
            int currentCount = this.count;
            OutputStream outputStream = this.out;
            // When nothing is buffered, a chunk at least as large as the buffer skips copying and
            // goes straight to the file.
            if (currentCount == 0 && remaining >= this.buffer.length) {
                outputStream.write(bytes, position, remaining);
                return;
            }
            // Otherwise as much as fits is copied. For example, with 65000 bytes pending, a
            // 65536-byte buffer and 2000 bytes to write, 536 are copied and the full buffer is
            // written. The next pass copies the remaining 1464.
            int min = Math.min(remaining, this.buffer.length - currentCount);
            System.arraycopy(bytes, position, this.buffer, this.count, min);
            int newCount = this.count + min;
            this.count = newCount;
            written += min;
            byte[] buffer = this.buffer;
            if (newCount == buffer.length && newCount > 0) {
                outputStream.write(buffer, 0, newCount);
                this.count = 0;
            }
        } while (written < length);
    }
}
