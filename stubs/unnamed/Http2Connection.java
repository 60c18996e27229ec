// Stand-in for OkHttp's HTTP/2 connection: its frame writer and failing the connection.
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Http2Connection {
    public final Writer writer;

    public Http2Connection(OutputStream out) {
        this.writer = new Writer(out);
    }

    /**
     * Ends the connection after a protocol error: its output is closed.
     */
    public void failConnection() {
        try {
            writer.out.close();
        } catch (IOException ignored) {
        }
    }

    public static final class Writer {
        public final DataOutputStream out;

        public Writer(OutputStream out) {
            this.out = new DataOutputStream(out);
        }

        /**
         * A WINDOW_UPDATE frame: 24-bit length 4, type 8, no flags, the stream id, the increment.
         */
        public synchronized void windowUpdate(int streamId, long increment) throws IOException {
            out.writeInt(4 << 8 | 8);
            out.writeByte(0);
            out.writeInt(streamId);
            // No range check on increment here, unlike OkHttp, which rejects zero or values above
            // 2^31-1.
            out.writeInt((int) increment);
            out.flush();
        }
    }
}
