package unnamed;

/**
 * Build flags: "1" shows the native ad on the language and onboarding screens.
 */
public final class BuildConfig {
    public static final String ad_language_native = "1";
    public static final String ad_intro_native = "1";
}
