/*
 * getAndSet lets the first of onComplete, onError and dispose take the flag in one atomic step,
 * even across threads; dispose only sets the flag and never tells the observer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands a store write's outcome to its TransactionObserver once: the first of onComplete and
 * onError is passed on, later ones and any after dispose are dropped.
 */
public class Transaction {
    public final TransactionObserver task;
    public final AtomicBoolean disposed = new AtomicBoolean();

    public Transaction(TransactionObserver task) {
        this.task = task;
    }

    public void onComplete() {
        // For example, an onError that arrives after onComplete finds the flag already true, so
        // the error is dropped.
        if (!disposed.getAndSet(true)) {
            task.onComplete();
        }
    }

    public void onError(Throwable error) {
        if (!disposed.getAndSet(true)) {
            task.onError(error);
        }
    }

    public void dispose() {
        disposed.set(true);
    }

    public boolean isDisposed() {
        return disposed.get();
    }
}
