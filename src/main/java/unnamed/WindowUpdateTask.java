/*
 * A task on an HTTP/2 connection that writes one WINDOW_UPDATE frame for a stream, using the
 * connection's writer. Any IOException during the write fails the whole connection rather than
 * only this stream.
 */
package unnamed;

import java.io.IOException;

public final class WindowUpdateTask extends NamedRunnable {
    public final Http2Connection owner;
    public final int streamId;
    public final long windowSizeIncrement;

    public WindowUpdateTask(Http2Connection owner, Object[] args, int streamId, long windowSizeIncrement) {
        super("OkHttp Window Update %s stream %d", args);
        this.owner = owner;
        // A streamId of 0 addresses the connection-level flow-control window in HTTP/2.
        this.streamId = streamId;
        this.windowSizeIncrement = windowSizeIncrement;
    }

    @Override
    public final void execute() {
        try {
            Http2Connection connection = this.owner;
            connection.writer.windowUpdate(this.streamId, this.windowSizeIncrement);
        } catch (IOException ioException) {
            // The connection is failed here, and the exception is not rethrown.
            this.owner.failConnection();
        }
    }
}
