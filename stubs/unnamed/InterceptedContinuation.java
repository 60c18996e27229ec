// Stand-in for kotlinx.coroutines' DispatchedContinuation: reusableState is a claim or cancellation.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class InterceptedContinuation<T> {
    public static final AtomicReferenceFieldUpdater reusableStateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(InterceptedContinuation.class, Object.class, "reusableState");
    public volatile Object reusableState;
}
