// Stand-in for okio's forwarding source as OkHttp's exchange uses it: reads go to the delegate, complete closes it.
package unnamed;

import java.io.IOException;

public abstract class DelegatingSource {
    public final ResponseStream delegate;
    public boolean closed;
    public boolean succeeded;

    public DelegatingSource(ResponseStream delegate) {
        this.delegate = delegate;
    }

    public long read(long byteCount, DataBuffer sink) {
        return delegate.read(byteCount, sink);
    }

    public abstract void close();

    /**
     * The delegate is done with: it is closed, and whether it was read to the end is kept.
     */
    public void complete(boolean succeeded, IOException e) {
        this.succeeded = succeeded;
        delegate.close();
    }
}
