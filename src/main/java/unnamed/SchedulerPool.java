package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerPool {
    public static final Scheduler io = Schedulers.io();
    public static final Scheduler computation = Schedulers.computation();
}
