package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public abstract class DispatcherExecutor extends ExecutorBackedDispatcher {
    public final TaskScheduler scheduler;

    @Override
    public final void dispatch(DispatchContext context, Runnable block) {
        TaskScheduler scheduler = this.scheduler;
        AtomicLongFieldUpdater updater = TaskScheduler.STATE_UPDATER;
        scheduler.dispatch(block, TaskContexts.NON_BLOCKING, false);
    }

    @Override
    public final Executor getExecutor() {
        return scheduler;
    }

    public DispatcherExecutor(int corePoolSize, int maxPoolSize, String schedulerName, long idleWorkerKeepAliveNs) {
        this.scheduler = new TaskScheduler(corePoolSize, maxPoolSize, schedulerName, idleWorkerKeepAliveNs);
    }
}
