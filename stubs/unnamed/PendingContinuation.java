// Stand-in for kotlinx.coroutines' CancellableContinuationImpl: its parent job can cancel it.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class PendingContinuation<T> {
    public static final AtomicReferenceFieldUpdater parentHandleUpdater =
            AtomicReferenceFieldUpdater.newUpdater(PendingContinuation.class, Object.class, "parentHandle");
    /** The handle of the link to the parent job. */
    public volatile Object parentHandle;
    public Object delegate;

    public abstract boolean isReusable();

    public abstract boolean cancel(Throwable cause);
}
