package unnamed;

public final class ProcessorConfig {
    public final int kind;

    public ProcessorConfig(int kind) {
        this.kind = kind;
    }
}
