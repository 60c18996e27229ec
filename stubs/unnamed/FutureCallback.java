// Stand-in for Guava's AsyncFunction: turns an input into a future.
package unnamed;

public interface FutureCallback {
    ListenableFuture apply(Object input);
}
