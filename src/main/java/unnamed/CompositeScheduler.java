/*
 * An RxJava worker that runs scheduled tasks on a NewThreadWorker and tracks them in
 * immediateWorker. compositeWorker holds immediateWorker and a second set, so one dispose() of
 * compositeWorker disposes both. Once disposed, schedule() returns EmptyDisposable and does not
 * schedule the task.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.NewThreadWorker;

import java.util.concurrent.TimeUnit;

public final class CompositeScheduler extends Scheduler.Worker{
	public final CompositeDisposable compositeWorker;
	public final CompositeDisposable immediateWorker;
	public volatile boolean disposed;
	public final NewThreadWorker scheduler;
	public CompositeScheduler(NewThreadWorker scheduler) {
		this.scheduler = scheduler;
		CompositeDisposable nestedWorker = new CompositeDisposable();
		this.immediateWorker = new CompositeDisposable();
		CompositeDisposable compositeWorker = new CompositeDisposable();
		this.compositeWorker = compositeWorker;
		compositeWorker.add(nestedWorker);
		this.compositeWorker.add(immediateWorker);
	}


	@Override
	public final void dispose() {
		// The flag makes repeated dispose() calls do nothing after the first.
		if (!disposed) {
			disposed = true;
			compositeWorker.dispose();
		}
	}

	@Override
	public final boolean isDisposed() {
		return disposed;
	}

	@Override
	public final Disposable schedule(Runnable task, long delay, TimeUnit unit) {
		if (disposed) {
			return EmptyDisposable.INSTANCE;
		}
		// scheduleActual takes immediateWorker as the task's parent container, so the task's
		// disposable joins that set and is disposed with the worker.
		return scheduler.scheduleActual(task, delay, unit, immediateWorker);
	}
}
