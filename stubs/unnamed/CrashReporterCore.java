// Stand-in for Crashlytics' core: holds the controller that records reports.
package unnamed;

public final class CrashReporterCore {
    public final CrashReportController controller = new CrashReportController();
}
