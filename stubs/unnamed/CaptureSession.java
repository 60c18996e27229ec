// Stand-in for CameraX's CaptureSession: its lock, held surfaces and the completer of its opening.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Collections;
import java.util.List;

public class CaptureSession {
    public final Object lock = new Object();
    public List heldSurfaces = Collections.emptyList();
    public CallbackToFutureAdapter.Completer openCompleter;

    /** Gives back the use of every held surface. */
    public void releaseDeferrableSurfaces() {
        for (Object surface : heldSurfaces) {
            ((DeferrableSurface) surface).decrementUseCount();
        }
        heldSurfaces = Collections.emptyList();
    }
}
