// Stand-in for CameraX's ImageCapture use case.
package unnamed;

public interface CameraUseCase {
}
