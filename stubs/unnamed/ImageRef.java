// Stand-in for CameraX's ImageProxy as its close listeners see it.
package unnamed;

public interface ImageRef {
}
