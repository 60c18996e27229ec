/*
 * Passes reads through to a response stream until it ends, then reports completion. Closing before
 * the end reports it as unfinished.
 */
package unnamed;

public final class ForwardingSource extends DelegatingSource {
  public boolean exhausted;

    public ForwardingSource(ResponseStream delegate) {
        super(delegate);
    }

  @Override public final void close() {
    if (closed) return;
    // An early close is reported with false; a source that reached its end was already reported by
    // read.
    if (!exhausted) {
      complete(false, null);
    }
    closed = true;
  }

  @Override
  public final long read(long byteCount, DataBuffer sink) {
    if (closed) throw new IllegalStateException("closed");
    if (exhausted) return -1;

    // Asks the delegate for at most byteCount bytes.
    long bytesRead = super.read(byteCount, sink);
    if (bytesRead == -1) {
      exhausted = true;
      complete(true, null);
      return -1;
    }

    return bytesRead;
  }

}
