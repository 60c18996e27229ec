/*
 * Sits between a completable source and its downstream observer, and is itself the Disposable
 * handed downstream. When built with a scheduler, it moves completion or error onto that scheduler
 * by scheduling itself and delivering the stored outcome in run(). When built with a
 * ViewHolderAdapter, run() starts the source with this object as its observer, and terminal events
 * go downstream directly. Disposal cancels the upstream, the scheduled task and any transaction
 * received.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Relays a store write's outcome to downstream. With a scheduler it hands the outcome over on
 * that scheduler; with a source, run() starts the write there (source.executeAsync) and task
 * holds the scheduled work.
 */
public final class RelayObserver extends AtomicReference<Disposable> implements CompletableObserver, TransactionObserver, Disposable, Runnable {
    public final CompletableObserver downstream;
    public final Scheduler scheduler;
    public final ViewHolderAdapter source;
    public final SequentialDisposable task = new SequentialDisposable();
    public Transaction transaction;
    public Throwable error;

    public RelayObserver(CompletableObserver downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
        this.source = null;
    }

    public RelayObserver(CompletableObserver downstream, ViewHolderAdapter source) {
        this.downstream = downstream;
        this.scheduler = null;
        this.source = source;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce rejects a second subscription, so downstream sees onSubscribe at most once.
        if (DisposableHelper.setOnce(this, d)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSubscribe(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void onComplete() {
        if (scheduler == null) {
            downstream.onComplete();
            return;
        }
        // replace swaps the upstream disposable for the scheduled work without disposing the old
        // one, so dispose() can still cancel a pending delivery.
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void onError(Throwable e) {
        if (scheduler == null) {
            downstream.onError(e);
            return;
        }
        // Stored before scheduling because run() takes no argument; run() picks it up on the
        // scheduler's thread.
        error = e;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void run() {
        if (scheduler == null) {
            // Passes this object to the source, so the outcome comes back through onComplete or
            // onError.
            source.executeAsync(this);
            return;
        }
        // On the scheduler's thread: pass the outcome on.
        Throwable e = error;
        if (e != null) {
            // Cleared before delivery, so a later run() reports completion instead of the same
            // error again.
            error = null;
            downstream.onError(e);
        } else {
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        task.dispose();
        if (transaction != null) {
            transaction.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        // Checks only the upstream slot, not task or transaction.
        return DisposableHelper.isDisposed(get());
    }
}
