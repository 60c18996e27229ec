// Stand-in for Crashlytics' task that logs one non-fatal exception through the controller.
package unnamed;

public final class ExceptionLogTask implements Runnable {
    public final CrashReportController controller;
    public final long timeMillis;
    public final Throwable throwable;
    public final Thread thread;

    public ExceptionLogTask(CrashReportController controller, long timeMillis, Throwable throwable, Thread thread) {
        this.controller = controller;
        this.timeMillis = timeMillis;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void run() {
        controller.logNonFatal(timeMillis, thread, throwable);
    }
}
