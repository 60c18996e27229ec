// Stand-in for CameraX's ResolutionSelector: an aspect ratio strategy and a resolution rule.
package unnamed;

public final class ResolutionStrategy {
    public final ProcessorConfig aspectRatio;
    public final ResolutionRule rule;

    public ResolutionStrategy(ProcessorConfig aspectRatio, ResolutionRule rule) {
        this.aspectRatio = aspectRatio;
        this.rule = rule;
    }
}
