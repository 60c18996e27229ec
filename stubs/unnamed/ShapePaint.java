// Stand-in for Lottie's LPaint: a Paint with flags (1 = anti-alias); mode 0 sets no transfer mode.
package unnamed;

import android.graphics.Paint;

public final class ShapePaint extends Paint {
    public ShapePaint(int flags, int mode) {
        // The mode is ignored, so no value sets a transfer mode. Lottie's LPaint sets one from its
        // mode.
        super(flags);
    }
}
