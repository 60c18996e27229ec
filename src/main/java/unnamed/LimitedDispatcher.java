package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs tasks on another dispatcher while keeping at most {@code parallelism} workers active.
 */
public final class LimitedDispatcher extends DispatcherBase implements DelayCapable {
    /**
     * newUpdater finds the field by name, so runningWorkers must stay a volatile int with exactly
     * that name.
     */
    public static final AtomicIntegerFieldUpdater RUNNING_WORKERS = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers");
    private volatile int runningWorkers;
    public final WrappedDispatcher dispatcher;
    public final int parallelism;
    public final DelayCapable delay;
    public final TaskQueue queue;
    public final Object lock;

    public LimitedDispatcher(WrappedDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        DelayCapable delayCapable;
        if ((Object) dispatcher instanceof DelayCapable) {
            delayCapable = (DelayCapable) (Object) dispatcher;
        } else {
            delayCapable = null;
        }
        // Falls back to DefaultDelays when the wrapped dispatcher cannot schedule delays itself.
        delay = delayCapable == null ? DefaultDelays.INSTANCE : delayCapable;
        queue = new TaskQueue();
        lock = new Object();
    }

    @Override
    public final TimeoutHandle scheduleTimeout(long timeMillis, TimeoutBlock block, DispatchContext context) {
        return delay.scheduleTimeout(timeMillis, block, context);
    }

    @Override
    public final void scheduleResume(long timeMillis, DelayedContinuation continuation) {
        delay.scheduleResume(timeMillis, continuation);
    }

    @Override
    public final void dispatch(DispatchContext context, Runnable block) {
        // The task is queued before the count is read, so a worker about to exit still finds it in
        // its size check.
        queue.add(block);
        AtomicIntegerFieldUpdater updater = RUNNING_WORKERS;
        // The unlocked read is only a fast path. The count is checked again under the lock, since
        // another thread may have taken the last slot.
        if (updater.get(this) < parallelism) {
            synchronized (lock) {
                if (updater.get(this) >= parallelism) {
                    return;
                }
                updater.incrementAndGet(this);
            }
            // Existing workers may already have drained the queue. In that case the new slot is
            // released and nothing is dispatched.
            Runnable taskToSchedule = obtainTaskOrDeallocateWorker();
            if (taskToSchedule != null) {
                TaskRunner runner = new TaskRunner(this, taskToSchedule, 15, false);
                dispatcher.dispatch(this, runner);
            }
        }
    }

    /**
     * Returns the next queued task, or releases this worker's slot and returns null when the queue is empty.
     */
    public final Runnable obtainTaskOrDeallocateWorker() {
        // Loops because after the slot is taken back, another worker may win the next poll.
        while (true) {
            Runnable runnable = (Runnable) queue.poll();
            if (runnable != null) {
                return runnable;
            }
            synchronized (lock) {
                AtomicIntegerFieldUpdater updater = RUNNING_WORKERS;
                // Decrementing and checking the size share the lock that dispatch uses. A task
                // queued after a failed poll is therefore picked up here and never left without a
                // worker.
                updater.decrementAndGet(this);
                if (queue.size() == 0) {
                    return null;
                }
                updater.incrementAndGet(this);
            }
        }
    }
}
