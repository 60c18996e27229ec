/*
 * Thin wrapper over android.util.Log with a shared singleton. error writes each throwable under
 * tag WM, with its string form as the message; log writes a warning under tag Logger.
 */
package unnamed;

import android.util.Log;

/**
 * Writes to the Android log. Tags made with tagWithPrefix carry the "WM-" prefix of the work
 * classes.
 */
public final class Logger {
    public static final Logger instance = new Logger();

    public static Logger get() {
        return instance;
    }

    public static String tagWithPrefix(String tag) {
        // For example, tagWithPrefix("Worker") gives "WM-Worker".
        return "WM-" + tag;
    }

    /**
     * Callers pass no message, so there is nothing to write.
     */
    public void debug() {
    }

    public void error(Throwable... throwables) {
        for (Throwable throwable : throwables) {
            Log.e("WM", String.valueOf(throwable), throwable);
        }
    }

    public static void log(Throwable throwable) {
        Log.w("Logger", throwable);
    }
}
