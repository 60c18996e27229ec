/*
 * A Single that waits before subscribing to its source: each observer's subscription is held for
 * delay in unit on scheduler, then passed through to the source.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.concurrent.TimeUnit;

/**
 * Subscribes to the source after the delay, on the scheduler.
 */
public final class DelayedSource extends Single<Object> {
    public final Single<Object> source;
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public DelayedSource(Single<Object> source, long delay, TimeUnit unit, Scheduler scheduler) {
        this.source = source;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        // Each subscribe starts its own delay, so two observers get two separately timed
        // subscriptions to source.
        source.delaySubscription(delay, unit, scheduler).subscribe(observer);
    }
}
