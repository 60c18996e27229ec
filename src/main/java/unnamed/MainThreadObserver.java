/*
 * Single observer that stores the outcome and then schedules itself on the given scheduler; run
 * then passes either the error or the value to the ResultCallback. The AtomicReference first holds
 * the upstream subscription and then the scheduled task, so dispose cancels whichever one is
 * current.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands the value or the error over to the callback on the scheduler (the main thread).
 */
public final class MainThreadObserver extends AtomicReference<Disposable> implements SingleObserver<Object>, Disposable, Runnable {
    public final ResultCallback callback;
    public final Scheduler scheduler;
    public Object value;
    public Throwable error;

    public MainThreadObserver(ResultCallback callback, Scheduler scheduler) {
        this.callback = callback;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce accepts only the first subscription.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        // The value is stored before scheduling so that run sees it; replace swaps the finished
        // upstream for the scheduled task without disposing it.
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        DisposableHelper.replace(this, scheduler.scheduleDirect(this));
    }

    @Override
    public void run() {
        // The error is checked first, so a null success value still reaches onSuccess.
        if (error != null) {
            callback.onFailure(error);
        } else {
            callback.onSuccess(value);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Checks the currently held disposable, which becomes the disposed marker after dispose.
        return DisposableHelper.isDisposed(get());
    }
}
