// Stand-in for Lottie's DropShadowKeyframeAnimation: puts the current drop shadow on a paint.
package unnamed;

import android.graphics.Paint;

public interface ShadowEffect {
    void apply(int alpha, Paint paint);
}
