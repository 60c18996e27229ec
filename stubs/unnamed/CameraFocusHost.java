// Stand-in for the autofocus manager of a Camera1 scanner: its handler and whether a focus runs.
package unnamed;

import android.os.Handler;

public class CameraFocusHost {
    public Handler handler;
    public boolean focusing;
}
