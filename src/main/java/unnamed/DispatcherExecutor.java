/*
 * Adapts a TaskScheduler into a coroutine dispatcher. dispatch passes every block to the scheduler
 * as non-blocking work with the last flag false. getExecutor returns that same scheduler, so plain
 * Executor callers share its workers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.TasksKt;

import java.util.concurrent.Executor;

public abstract class DispatcherExecutor extends ExecutorCoroutineDispatcher {
    public final TaskScheduler scheduler;

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        scheduler.dispatch(block, TasksKt.NonBlockingContext, false);
    }

    @Override
    public final Executor getExecutor() {
        return scheduler;
    }

    public DispatcherExecutor(int corePoolSize, int maxPoolSize, String schedulerName, long idleWorkerKeepAliveNs) {
        this.scheduler = new TaskScheduler(corePoolSize, maxPoolSize, schedulerName, idleWorkerKeepAliveNs);
    }
}
