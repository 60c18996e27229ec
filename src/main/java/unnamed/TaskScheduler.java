/*
 * An Executor backed by a ThreadPoolExecutor whose queue has no bound; execute and dispatch both
 * count the block in state and then hand it to the pool. Every worker thread gets the same name,
 * schedulerName.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * Runs dispatched blocks on a pool of named threads; idle threads end after the keep-alive time.
 */
public final class TaskScheduler implements Executor {
    /**
     * The updater changes state atomically without a separate AtomicLong; for it to work, the
     * field must stay a volatile long named state.
     */
    public static final AtomicLongFieldUpdater<TaskScheduler> STATE_UPDATER =
            AtomicLongFieldUpdater.newUpdater(TaskScheduler.class, "state");
    /** Blocks dispatched so far. */
    public volatile long state;
    public final ThreadPoolExecutor pool;

    public TaskScheduler(int corePoolSize, int maxPoolSize, String schedulerName, long idleWorkerKeepAliveNs) {
        // With an unbounded LinkedBlockingQueue the pool never grows past corePoolSize, and extra
        // blocks wait in the queue. With a corePoolSize of 0 blocks still run, one thread at a
        // time. A negative size or keep-alive, or a core size above the maximum, throws
        // IllegalArgumentException.
        pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<>(), r -> new Thread(r, schedulerName));
    }

    public void dispatch(Runnable block, Object taskContext, boolean tailDispatch) {
        // The count goes up before execute, so it includes a block the pool then rejects.
        STATE_UPDATER.incrementAndGet(this);
        pool.execute(block);
    }

    @Override
    public void execute(Runnable command) {
        dispatch(command, null, false);
    }
}
