// Stand-in for CameraX's future helpers: transform chains a function after a future.
package unnamed;

import java.util.concurrent.Executor;

public final class FutureChains {
    /**
     * A future of the future fn returns for input's value; fn runs on executor once input is done.
     */
    public static ChainingFuture transform(ListenableFuture input, AsyncFunction fn, Executor executor) {
        ChainingFuture output = new ChainingFuture(fn, input);
        input.addListener(output, executor);
        return output;
    }
}
