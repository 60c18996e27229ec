/*
 * Wraps one integer kind that selects a processing configuration; DEFAULT uses kind 0.
 */
package unnamed;

public final class ProcessorConfig {
    /** The default configuration (DefaultImageAnalysis's resolution strategy). */
    public static final ProcessorConfig DEFAULT = new ProcessorConfig(0);

    public final int kind;

    public ProcessorConfig(int kind) {
        this.kind = kind;
    }
}
