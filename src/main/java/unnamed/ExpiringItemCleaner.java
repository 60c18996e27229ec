/*
 * Removes expired items: entries at the head of the pending queue whose expiration time has passed
 * are taken off the queue and removed from the sink. When a time unit is given, a one-thread
 * scheduler runs this sweep repeatedly, with the timeout as the delay between runs. Without a
 * unit, no sweep is scheduled here.
 */
package unnamed;

import androidx.work.WorkerFactory;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ExpiringItemCleaner implements Runnable {

    public final ConcurrentLinkedQueue pending;

    public final LockHolder sink;

    public final WorkerFactory listener;

    public final ScheduledExecutorService executor;

    public final ScheduledFuture future;

    public final long timeoutNanos;

    public ExpiringItemCleaner(long pTimeout, TimeUnit pUnit, WorkerFactory pListener) {
        // A null unit gives a zero timeout and, below, no executor or future.
        timeoutNanos = pUnit != null ? pUnit.toNanos(pTimeout) : 0L;
        pending = new ConcurrentLinkedQueue<>();
        sink = new LockHolder(0);
        listener = pListener;

        if (pUnit != null) {
            executor = Executors.newScheduledThreadPool(1, CleanupThreads.FACTORY);
            // The first sweep also waits one full timeout; for example, 5 seconds becomes
            // 5,000,000,000 ns for both the initial delay and each gap.
            future = executor.scheduleWithFixedDelay(this, timeoutNanos, timeoutNanos, TimeUnit.NANOSECONDS);
        } else {
            executor = null;
            future = null;
        }
    }

    @Override
    public void run() {
        ConcurrentLinkedQueue queue = pending;

        if (!queue.isEmpty()) {
            long now = System.nanoTime();

            // Items are ordered by expiration; stop at the first one still alive
            for (Object ref : queue) {
                ExpiringItem pending = (ExpiringItem) ref;

                if (now >= pending.expirationTime) {
                    // Only the caller whose queue removal succeeds touches the sink, so an item
                    // taken off the queue concurrently is not removed from the sink twice.
                    if (queue.remove(pending)) {
                        sink.remove(pending);
                    }
                    continue;
                }
                return;

            }
        }
    }
}
