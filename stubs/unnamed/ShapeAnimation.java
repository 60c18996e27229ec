// Stand-in for Lottie's ShapeKeyframeAnimation: a shape's path, shown from its first keyframe.
package unnamed;

import java.util.List;

public final class ShapeAnimation extends BaseAnimation {
    public final List keyframes;
    /** Contents that change the shape, or null. */
    public List shapeModifiers;

    public ShapeAnimation(List keyframes) {
        this.keyframes = keyframes;
        // The value stays at the first keyframe whatever the progress, or null when there are
        // none. Lottie interpolates the path between keyframes.
        this.value = keyframes.isEmpty() ? null : keyframes.get(0);
    }
}
