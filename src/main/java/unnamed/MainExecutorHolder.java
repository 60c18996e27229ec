package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainExecutorHolder {
    /**
     * Shared scheduler that posts to the main looper, created on first class load.
     */
    public static final Scheduler mainExecutor = new Scheduler(new Handler(Looper.getMainLooper()));
}
