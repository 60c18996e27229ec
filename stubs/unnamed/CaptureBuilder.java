// Stand-in for CameraX's image capture builder.
package unnamed;

public final class CaptureBuilder {
    public final int mode;

    public CaptureBuilder(int mode) {
        this.mode = mode;
    }

    public final CaptureUseCase build() {
        return new CaptureUseCase(mode);
    }
}
