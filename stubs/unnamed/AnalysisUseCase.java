// Stand-in for CameraX's image analysis use case: its config, analyzer slot and analyzer; frames flow once active.
package unnamed;

public final class AnalysisUseCase {
    public final Object lock = new Object();
    public final AnalysisConfig config;
    public final AnalyzerSlot analyzerSlot = new AnalyzerSlot();
    public FrameAnalyzer analyzer;
    public boolean active;

    public AnalysisUseCase(AnalysisConfig config) {
        this.config = config;
    }

    public final void activate() {
        active = true;
    }
}
