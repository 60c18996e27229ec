// Stand-in for CameraX's ImagePipeline as the capture queue sees it.
package unnamed;

public interface CaptureOutput {
    /** How many more captures it can take now. */
    int getCapacity();
}
