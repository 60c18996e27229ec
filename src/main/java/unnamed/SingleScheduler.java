/*
 * Runs RxJava work on a scheduled executor obtained from SchedulerPoolFactory when the scheduler
 * is built. Workers and direct tasks both use the executor held in the atomic reference. Direct
 * tasks run at once or after a delay. A rejected submission is reported to RxJavaPlugins and
 * answered with an empty disposable instead of being thrown. Static setup creates the thread
 * factory, whose priority comes from a system property clamped to 1 to 10.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {
    public static final ScheduledExecutorService SHUTDOWN_EXECUTOR;
    public final AtomicReference executor = new AtomicReference<>();
    public static final RxThreadFactory THREAD_FACTORY;

    @Override
    public final Worker createWorker() {
        // Each worker wraps the same shared executor, so all workers' tasks share its threads.
        return new ExecutorScheduler.ExecutorWorker((ScheduledExecutorService) executor.get(), false);
    }

    @Override
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        ScheduledDirectTask task = new ScheduledDirectTask(run);
        AtomicReference executor = this.executor;
        try {
            Future future;
            // A zero or negative delay submits the task for immediate execution instead of
            // scheduling it.
            if (delay <= 0L) {
                future = ((ScheduledExecutorService) executor.get()).submit(task);
            } else {
                future = ((ScheduledExecutorService) executor.get()).schedule(task, delay, unit);
            }
            // The future is attached to the task, so disposing the returned task can cancel the
            // pending work.
            task.setFuture(future);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
        return task;
    }

    public SingleScheduler() {
        boolean enabled = SchedulerPoolFactory.PURGE_ENABLED;
        // create also registers a ScheduledThreadPoolExecutor for purging when PURGE_ENABLED.
        ScheduledExecutorService service = SchedulerPoolFactory.create(THREAD_FACTORY);

        executor.lazySet(service);
    }

    static {
        // Created with no core threads and shut down at once, so any task submitted to it is
        // rejected.
        final ScheduledExecutorService shutdownService = Executors.newScheduledThreadPool(0);
        SHUTDOWN_EXECUTOR = shutdownService;
        shutdownService.shutdown();
        // Reads rx2.single-priority with a default of 5 and clamps it to thread priorities 1 to
        // 10: 12 becomes 10, and 0 becomes 1.
        int priority = Math.max(1, Math.min(10, (int) (long) Integer.getInteger("rx2.single-priority", 5)));
        THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", priority, true);
    }
}
