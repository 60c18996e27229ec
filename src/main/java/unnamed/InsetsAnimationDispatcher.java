/*
 * Bridges compat insets animations to the platform's progress dispatch on API 30 and up.
 * INTERPOLATOR is a linear curve, because both of its control points lie on the diagonal.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.animation.PathInterpolator;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.List;

public final class InsetsAnimationDispatcher {
    public static final PathInterpolator INTERPOLATOR = new PathInterpolator(0.0f, 0.0f, 1.0f, 1.0f);

    /**
     * Sends the running animations' progress and the current insets down the view tree, through
     * the platform's dispatch, which reaches the callbacks set with ViewCompat. Before API 30 there
     * is no such dispatch and nothing is sent.
     */
    public static void dispatchOnProgress(View view, WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> running) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        // The platform call needs its own animation objects, so each compat one is rebuilt with
        // the same type mask, interpolator, duration and current fraction.
        ArrayList<WindowInsetsAnimation> animations = new ArrayList<>();
        for (WindowInsetsAnimationCompat compat : running) {
            WindowInsetsAnimation animation = new WindowInsetsAnimation(compat.getTypeMask(), compat.getInterpolator(), compat.getDurationMillis());
            animation.setFraction(compat.getFraction());
            animations.add(animation);
        }
        // An empty running list still dispatches, passing only the insets.
        view.dispatchWindowInsetsAnimationProgress(insets.toWindowInsets(), animations);
    }
}
