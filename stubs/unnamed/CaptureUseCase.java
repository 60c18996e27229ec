// Stand-in for CameraX's image capture use case (the stand-in camera takes no pictures).
package unnamed;

public final class CaptureUseCase {
    public final int mode;

    public CaptureUseCase(int mode) {
        this.mode = mode;
    }
}
