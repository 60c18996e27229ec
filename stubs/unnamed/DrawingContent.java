// Stand-in for Lottie's DrawingContent: a content that draws itself.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface DrawingContent extends Content {
    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ShadowEffect shadow);

    void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);
}
