/*
 * Each dispatched block is queued first, and a worker slot is claimed only while runningWorkers is
 * below parallelism. A claimed slot sends a TaskRunner to the wrapped dispatcher.
 * obtainTaskOrDeallocateWorker hands out queued tasks and gives the slot back once the queue is
 * empty. Delay calls go to the wrapped dispatcher when it implements Delay, and otherwise to the
 * default delay.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs tasks on another dispatcher while keeping at most {@code parallelism} workers active.
 */
public final class LimitedDispatcher extends CoroutineDispatcher implements Delay {
    /**
     * The name string must match the volatile int field below, or newUpdater throws when the class
     * is initialised.
     */
    public static final AtomicIntegerFieldUpdater RUNNING_WORKERS = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers");
    private volatile int runningWorkers;
    public final CoroutineDispatcher dispatcher;
    public final int parallelism;
    public final Delay delay;
    public final ConcurrentLinkedQueue queue;
    public final Object lock;

    public LimitedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        Delay delayCapable;
        if ((Object) dispatcher instanceof Delay) {
            delayCapable = (Delay) (Object) dispatcher;
        } else {
            delayCapable = null;
        }
        // Falls back to the default delay when the wrapped dispatcher cannot schedule delays itself.
        delay = delayCapable == null ? DefaultExecutorKt.getDefaultDelay() : delayCapable;
        queue = new ConcurrentLinkedQueue();
        lock = new Object();
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return delay.invokeOnTimeout(timeMillis, block, context);
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        delay.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public final Object delay(long timeMillis, Continuation<? super Unit> continuation) {
        return Delay.DefaultImpls.delay(this, timeMillis, continuation);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        AtomicIntegerFieldUpdater updater = RUNNING_WORKERS;
        // The unlocked read is only a fast path, and the lock repeats the check. With parallelism
        // 2 and one worker running, two callers can both pass here. Inside the lock the first
        // raises the count to 2, and the second sees 2 and returns, leaving its block in the
        // queue.
        if (updater.get(this) < parallelism) {
            synchronized (lock) {
                if (updater.get(this) >= parallelism) {
                    return;
                }
                updater.incrementAndGet(this);
            }
            // The new worker takes whatever block is at the head, not necessarily this one. If the
            // queue is already empty, the slot is released and nothing is dispatched.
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
        while (true) {
            Runnable runnable = (Runnable) queue.poll();
            if (runnable != null) {
                return runnable;
            }
            synchronized (lock) {
                AtomicIntegerFieldUpdater updater = RUNNING_WORKERS;
                // The slot is released before the size check, and both happen under the lock that
                // dispatch also takes. A block added before the check is seen here and the slot is
                // reclaimed to poll again. A block added after it finds the lowered count in
                // dispatch and claims a slot there.
                updater.decrementAndGet(this);
                if (queue.size() == 0) {
                    return null;
                }
                updater.incrementAndGet(this);
            }
        }
    }
}
