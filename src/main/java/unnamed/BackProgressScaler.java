/*
 * Scales a side-anchored container while a back gesture progresses, and counter-scales its direct
 * children to limit their distortion. The constructor reads three maximum distances in pixels from
 * dimension resources. applyBackProgress eases the raw progress through the inherited interpolator
 * and decides whether the container grows or shrinks horizontally. It turns each distance into a
 * fraction of the view's current size, then sets pivots and scales on the view and on each child.
 */
package unnamed;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.evvolor.qrcodescanner.R;
import com.google.android.material.animation.AnimationUtils;

public final class BackProgressScaler extends BackProgressBase {
    public final float maxScaleXGrowDistance;
    public final float maxScaleXShrinkDistance;
    public final float maxScaleYDistance;

    public BackProgressScaler(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXShrinkDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.maxScaleXGrowDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void applyBackProgress(float progress, boolean swipeFromLeft, int gravity) {
        int growing;
        float childPivotX;
        float childScaleX;
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        boolean isLeft = false;
        if ((Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.LEFT) == Gravity.LEFT) {
            isLeft = true;
        }
        // the container grows when the swipe comes from the side it is anchored to
        if (swipeFromLeft == isLeft) {
            growing = 1;
        } else {
            growing = 0;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        // A view not yet laid out, with zero width or height, is left untouched; this also keeps
        // the divisions below from dividing by zero.
        if (width > 0 && height > 0) {
            // Distances become fractions of the size: with a 20 px grow distance and a 400 px
            // width, full progress gives scaleX 1.05.
            float shrinkDistance = this.maxScaleXShrinkDistance / width;
            float growDistance = this.maxScaleXGrowDistance / width;
            float yDistance = this.maxScaleYDistance / height;
            // The pivot is at the anchored edge, so the container stays attached to its side while
            // it scales.
            view.setPivotX(isLeft ? 0.0f : width);
            float scaleXProgress = AnimationUtils.lerp(0.0f, growing == 0 ? -shrinkDistance : growDistance, interpolation);
            float scaleX = scaleXProgress + 1.0f;
            view.setScaleX(scaleX);
            float scaleY = 1.0f - AnimationUtils.lerp(0.0f, yDistance, interpolation);
            view.setScaleY(scaleY);
            if (!(view instanceof ViewGroup)) {
                return;
            }
            ViewGroup viewGroup = (ViewGroup) view;
            int index = 0;
            while (index < viewGroup.getChildCount()) {
                View childAt = viewGroup.getChildAt(index);
                float childScaleY = 1.0f;
                if (isLeft) {
                    // The child pivot sits at the container edge opposite the anchor, in the
                    // child's own coordinates: for left gravity, width - right + childWidth equals
                    // width - left. The Y pivot is placed at the container's top.
                    childPivotX = (width - childAt.getRight()) + 0.0f + childAt.getWidth();
                } else {
                    childPivotX = -childAt.getLeft();
                }
                childAt.setPivotX(childPivotX);
                childAt.setPivotY(-childAt.getTop());
                if (growing != 0) {
                    // When growing, the child's scaleX is 1 minus the growth, so the product (1 +
                    // s)(1 - s) stays near 1; a shrinking container leaves its children at 1.
                    childScaleX = 1.0f - scaleXProgress;
                } else {
                    childScaleX = 1.0f;
                }
                if (scaleY != 0.0f) {
                    // The child's total scale becomes scaleX × childScaleX on both axes, which
                    // keeps its aspect ratio. For example, scaleX 1.05, scaleY 0.98 and
                    // childScaleX 0.95 give childScaleY ≈ 1.018 and about 0.9975 overall each way.
                    // The zero check avoids a division by zero.
                    childScaleY = (scaleX / scaleY) * childScaleX;
                }
                childAt.setScaleX(childScaleX);
                childAt.setScaleY(childScaleY);
                index++;
            }
        }
    }
}
