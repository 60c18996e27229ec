// Stand-in for kotlinx.coroutines' LimitedDispatcher.Worker: runs its task, then queued ones.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class TaskRunner implements Runnable {
    public final LimitedDispatcher dispatcher;
    public Runnable task;

    public TaskRunner(LimitedDispatcher dispatcher, Runnable task, int kind, boolean flag) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    /** Ends when the queue is empty, which also frees this worker's slot. */
    @Override
    public void run() {
        // This worker never yields. The coroutines worker dispatches itself again after 16 tasks
        // so other work gets the thread.
        while (task != null) {
            try {
                task.run();
            } catch (Throwable e) {
                CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
            }
            task = dispatcher.obtainTaskOrDeallocateWorker();
        }
    }
}
