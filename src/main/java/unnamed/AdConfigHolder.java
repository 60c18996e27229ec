/*
 * Process-wide static slot; readers get null before it is set.
 */
package unnamed;

/**
 * The app's AdConfig, set once in QrcodeApplication.onCreate.
 */
public abstract class AdConfigHolder {
    public static AdConfig config;
}
