/*
 * Computes the matrix that maps a view's local coordinates into the coordinates of one of its
 * ancestors, by walking up the parent chain.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewMatrixUtils {
    public static final ThreadLocal<Matrix> currentGroupMatrix = new ThreadLocal<>();
    public static final ThreadLocal<Matrix> currentMatrixCache = new ThreadLocal<>();

    public static void computeOffsetMatrix(ViewGroup parent, View child, Matrix out) {
        ViewParent container = child.getParent();
        // The walk stops at parent, or at the first parent that is not a View if parent is not an
        // ancestor.
        if (container instanceof View && container != parent) {
            View parentContainer = (View) container;
            computeOffsetMatrix(parent, parentContainer, out);
            // out is only pre-multiplied, so a point goes through the child's matrix, then its
            // left and top, then each ancestor's negated scroll. For example, a child at (10,20)
            // inside a container at (0,0), scrolled 5 down, maps (0,0) to (10,15). Start out as
            // identity to get the plain offset.
            out.preTranslate((float) (-parentContainer.getScrollX()), (float) (-parentContainer.getScrollY()));
        }
        out.preTranslate((float) child.getLeft(), (float) child.getTop());
        Matrix childMatrix = child.getMatrix();
        if (!childMatrix.isIdentity()) {
            out.preConcat(childMatrix);
        }

    }
}
