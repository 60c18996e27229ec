// Stand-in for Glide's ArrayPool: lends arrays of at least a size and takes them back.
package unnamed;

public interface ArrayBufferPool {
    Object acquire(int size, Class arrayClass);

    void release(Object array);
}
