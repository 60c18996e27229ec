// Stand-in for CameraX's CameraAccessExceptionCompat.
package unnamed;

public class CaptureFailure extends Exception {
}
