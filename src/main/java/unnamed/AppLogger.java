/*
 * log writes debug lines under the AppLogger tag.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * The app's debug log, and the executors small callbacks run on: at once on the calling thread, or
 * posted to the main thread.
 */
public final class AppLogger {
    public static void log(String message) {
        Log.d("AppLogger", message);
    }

    /**
     * directExecutor and inlineExecutor behave the same: each task runs synchronously inside
     * execute.
     */
    public static Executor directExecutor() {
        return Runnable::run;
    }

    public static Executor inlineExecutor() {
        return Runnable::run;
    }

    public static Executor mainThreadExecutor() {
        // Each call creates a new Handler on the main looper; tasks run later on the main thread,
        // even when posted from it.
        return new Handler(Looper.getMainLooper())::post;
    }
}
