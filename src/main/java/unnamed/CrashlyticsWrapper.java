/*
 * Fetches the crash reporter from the app's component container and records exceptions through it.
 * recordException captures the calling thread and the current time, then submits an
 * ExceptionLogTask, wrapped in a TaskWrapper, to the controller's background worker.
 */
package unnamed;

public final class CrashlyticsWrapper {
	
	public final CrashReporterCore core;

	public CrashlyticsWrapper(CrashReporterCore core) {
		this.core = core;
	}

	public static CrashlyticsWrapper getInstance() {
		CrashlyticsWrapper instance = (CrashlyticsWrapper) AppContainer.getInstance().get(CrashlyticsWrapper.class);
		if (instance == null) {
			throw new NullPointerException("FirebaseCrashlytics component is not present.");
		}
		return instance;
	}

	public final void recordException(Exception t) {
		CrashReportController controller = this.core.controller;
		Thread currentThread = Thread.currentThread();
		
		// Thread and time are taken at the call, not when the queued task later runs.
		long systemCurrentTimeMillis = System.currentTimeMillis();
		ExceptionLogTask logTask = new ExceptionLogTask(controller, systemCurrentTimeMillis, t, currentThread);
		BackgroundTaskQueue backgroundWorker = controller.backgroundWorker;
		// getClass() throws NullPointerException here if the worker is null.
		backgroundWorker.getClass();
		backgroundWorker.submit(new TaskWrapper(logTask, 0));
	}

}
