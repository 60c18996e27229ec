// Stand-in for CameraX's lens facing filter (1 is the back lens).
package unnamed;

public final class LensFilter {
    public final int lens;

    public LensFilter(int lens) {
        this.lens = lens;
    }
}
