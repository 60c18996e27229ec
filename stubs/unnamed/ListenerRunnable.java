// Stand-in for CameraX's chain step listener; kind 6 is the only kind.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class ListenerRunnable implements Runnable {
    public final ChainingFuture chain;
    public final ListenableFuture future;

    public ListenerRunnable(ChainingFuture chain, ListenableFuture future, int kind, boolean unused) {
        this.chain = chain;
        this.future = future;
    }

    /**
     * Kind 6: the chain ends as the future its function returned ended.
     */
    @Override
    public final void run() {
        try {
            chain.resultHandler.set(FutureUtils.getDone(future));
        } catch (CancellationException e) {
            chain.resultHandler.setCancelled();
        } catch (ExecutionException e) {
            chain.resultHandler.setException(e.getCause());
        }
    }
}
