// Stand-in for CameraX's SizeUtil.
package unnamed;

import android.util.Size;

public final class SizeUtil {
    public static final Size RESOLUTION_VGA = new Size(640, 480);
}
