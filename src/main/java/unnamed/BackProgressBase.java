/*
 * Stores the view to move and a path interpolator shared by subclasses; each subclass decides how
 * the eased progress changes the view.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.PathInterpolator;

/**
 * Animates a view along a back gesture; the gesture's progress goes through interpolator first.
 */
public abstract class BackProgressBase {
    public final TimeInterpolator interpolator = new PathInterpolator(0.1f, 0.1f, 0.0f, 1.0f);
    public final View view;

    public BackProgressBase(View view) {
        this.view = view;
    }
}
