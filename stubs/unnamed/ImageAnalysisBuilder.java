// Stand-in for CameraX's ImageAnalysis.Builder: collects options in mutableConfig.
package unnamed;

public final class ImageAnalysisBuilder {
    public final MutableOptionsBundle mutableConfig = new MutableOptionsBundle();

    public ImageAnalysisBuilder(int kind) {
    }
}
