/*
 * Handles cancellation of a job for a pending continuation. For a reusable continuation, it first
 * settles the reusable state of the intercepted delegate in a compare-and-set loop. If that state
 * is claimed, the cancellation exception is stored there and the method returns without
 * cancelling. If it already holds a Throwable, nothing is done. Otherwise the state is set to null
 * and the continuation is cancelled directly, after which a non-reusable one also disposes its
 * parent handle.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.NonDisposableHandle

class DisposeHandler(val continuation: PendingContinuation<*>) : JobListenerNode() {
    override fun invoke(cause: Throwable?) = onCancellation(cause)
    override fun onCancellation(cause: Throwable?) {
        // Taken from the job once, so the same exception is stored or used for cancel on every
        // path.
        val cancellationException = getJob().getCancellationException()
        if (continuation.isReusable()) {
            val dispatched = continuation.delegate as InterceptedContinuation<*>
            val updater = InterceptedContinuation.reusableStateUpdater
            // While the continuation is claimed, the cancellation is handed over to it instead
            while (true) {
                val state = updater.get(dispatched)
                if (state == ContinuationSymbols.reusableClaimed) {
                    if (updater.compareAndSet(dispatched, ContinuationSymbols.reusableClaimed, cancellationException)) {
                        return
                    }
                    // The compare-and-set lost a race; the state is read again.
                    continue
                }
                if (state is Throwable) {
                    // A cancellation is already stored, so a second one is dropped.
                    return
                }
                if (updater.compareAndSet(dispatched, state, null)) {
                    break
                }
            }
        }
        // Reached only when the continuation is not reusable, or after its reusable state was set
        // to null.
        continuation.cancel(cancellationException)
        // The parent handle is disposed once, then replaced by NonDisposableHandle so it is never
        // disposed twice.
        if (!continuation.isReusable()) {
            val updater = PendingContinuation.parentHandleUpdater
            val handle = updater.get(continuation) as DisposableHandle?
            if (handle != null) {
                handle.dispose()
                updater.set(continuation, NonDisposableHandle)
            }
        }
    }
}
