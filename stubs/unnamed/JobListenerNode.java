// Stand-in for kotlinx.coroutines' JobNode: a handler run when its job completes or is cancelled.
package unnamed;

import kotlinx.coroutines.Job;

public abstract class JobListenerNode {
    public Job job;

    public Job getJob() {
        return job;
    }

    /** cause is null when the job completed normally. */
    public abstract void invoke(Throwable cause);

    public abstract void onCancellation(Throwable cause);
}
