// Stand-in for Lottie's BaseLayer: the layer that advances its contents' animations.
package unnamed;

public interface BaseLayer {
    void addAnimation(BaseAnimation animation);

    void removeAnimation(BaseAnimation animation);

    /** The layer's blur, or null. */
    BlurEffect getBlurEffect();

    final class BlurEffect {
        public AnimatableFloat blurriness;
    }
}
