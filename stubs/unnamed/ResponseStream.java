// Stand-in for okio's source: reads bytes into a buffer, -1 at the end.
package unnamed;

public interface ResponseStream {
    long read(long byteCount, DataBuffer sink);

    void close();
}
