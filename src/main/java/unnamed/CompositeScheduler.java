package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Scheduled tasks are tracked in immediateWorker, which sits inside compositeWorker, so disposing
 * the composite disposes both.
 */
public final class CompositeScheduler extends TaskWorker{
	public final DisposableGroup compositeWorker;
	public final DisposableGroup immediateWorker;
	public volatile boolean disposed;
	public final ThreadWorker scheduler;
	public CompositeScheduler(ThreadWorker scheduler) {
		this.scheduler = scheduler;
		DisposableGroup nestedWorker = new DisposableGroup(1);
		this.immediateWorker = new DisposableGroup(0);
		DisposableGroup compositeWorker = new DisposableGroup(1);
		this.compositeWorker = compositeWorker;
		compositeWorker.add(nestedWorker);
		this.compositeWorker.add(immediateWorker);
	}


	@Override
	public final void dispose() {
		// Repeat calls do nothing once disposed is set.
		if (!disposed) {
			disposed = true;
			compositeWorker.dispose();
		}
	}

	@Override
	public final TaskHandle schedule(WorkerTask task, long delay, TimeUnit unit) {
		if (disposed) {
			// After dispose, nothing is scheduled and the empty handle is returned.
			return EmptyHandle.INSTANCE;
		}
		return scheduler.scheduleActual(task, delay, unit, immediateWorker);
	}
}
