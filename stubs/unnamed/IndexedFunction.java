// Stand-in for CameraX's transform step; kind 13 is the only kind.
package unnamed;

public final class IndexedFunction implements AsyncFunction {
    public final ImageListener function;

    public IndexedFunction(ImageListener function, int kind) {
        this.function = function;
    }

    /**
     * Kind 13: the function's result, as a future that is already done.
     */
    @Override
    public final ListenableFuture apply(Object input) {
        ProviderFuture done = new ProviderFuture();
        done.resultHandler.set(function.apply(input));
        return done;
    }
}
