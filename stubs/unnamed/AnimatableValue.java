// Stand-in for Lottie's AnimatableValue: a model value that makes its animation.
package unnamed;

public interface AnimatableValue {
    BaseAnimation createAnimation();
}
