// Stand-in for Crashlytics' report controller: non-fatal exceptions go to the Android log, in order, on its worker.
package unnamed;

import android.util.Log;

public final class CrashReportController {
    public final BackgroundTaskQueue backgroundWorker = new BackgroundTaskQueue();

    public void logNonFatal(long timeMillis, Thread thread, Throwable throwable) {
        // Only writes to the Android log, while Crashlytics records the exception in a report for
        // upload.
        Log.w("Crashlytics", "Non-fatal on thread " + thread.getName() + " at " + timeMillis, throwable);
    }
}
