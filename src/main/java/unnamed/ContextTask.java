/*
 * Holds a Context and a kind number as a SchedulerHandle, adding no behaviour of its own.
 */
package unnamed;

import android.content.Context;

/**
 * A scheduler handle bound to a context. kind names the task.
 */
public final class ContextTask implements SchedulerHandle {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
