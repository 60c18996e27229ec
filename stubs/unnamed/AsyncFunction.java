// Stand-in for Guava's AsyncFunction: turns an input into a future.
package unnamed;

public interface AsyncFunction {
    ListenableFuture apply(Object input);
}
