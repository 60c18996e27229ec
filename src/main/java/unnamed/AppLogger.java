package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Debug log of the ad and splash code, and the two executors the camera and future code run
 * their callbacks on.
 */
public abstract class AppLogger {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void log(String message) {
        Log.d("AppLogger", message);
    }

    /**
     * Posts each task to the main looper.
     */
    public static Executor mainThreadExecutor() {
        return mainHandler::post;
    }

    /**
     * Runs each task at once on the calling thread.
     */
    public static Executor directExecutor() {
        return Runnable::run;
    }

    public static Executor inlineExecutor() {
        return directExecutor();
    }
}
