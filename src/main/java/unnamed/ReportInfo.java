/*
 * A plain mutable holder of app and device identifiers. The installation ID is reached through a
 * provider object rather than stored as a string.
 */
package unnamed;

/**
 * What a crash report request says about the app and the device.
 */
public final class ReportInfo {
    public String googleAppId;
    public String deviceModel;
    public String osBuildVersion;
    public String osDisplayVersion;
    public InstallIdProvider installIdProvider;
    public String buildVersion;
    public String displayVersion;
    public int source;
    public String instanceId;

    public interface InstallIdProvider {
        String getInstallationId();
    }
}
