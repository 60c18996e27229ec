package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends IoScheduler {
    public static final ScheduledExecutorService SHUTDOWN_EXECUTOR;
    public final AtomicReference executor = new AtomicReference<>();
    public static final PriorityThreadFactory THREAD_FACTORY;

    @Override
    public final Worker createWorker() {
        return new ScheduledWorker((ScheduledExecutorService) executor.get());
    }

    @Override
    public final Subscription scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        ScheduledDirectTask task = new ScheduledDirectTask(run);
        AtomicReference executor = this.executor;
        try {
            Future future;
            if (delay <= 0L) {
                future = ((ScheduledExecutorService) executor.get()).submit(task);
            } else {
                future = ((ScheduledExecutorService) executor.get()).schedule(task, delay, unit);
            }
            task.setFuture(future);
        } catch (RejectedExecutionException ex) {
            ExceptionUtils.onError(ex);
            return EmptySubscription.INSTANCE;
        }
        return task;
    }

    public SingleScheduler() {
        boolean enabled = SchedulerPoolFactory.PURGE_ENABLED;
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, THREAD_FACTORY);

        if (SchedulerPoolFactory.PURGE_ENABLED && service instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor pool = (ScheduledThreadPoolExecutor) service;
            SchedulerPoolFactory.POOLS.put(pool, service);
        }

        executor.lazySet(service);
    }

    static {
        final ScheduledExecutorService shutdownService = Executors.newScheduledThreadPool(0);
        SHUTDOWN_EXECUTOR = shutdownService;
        shutdownService.shutdown();
        int priority = Math.max(1, Math.min(10, (int) (long) Integer.getInteger("rx2.single-priority", 5)));
        THREAD_FACTORY = new PriorityThreadFactory("RxSingleScheduler", priority, true);
    }
}
