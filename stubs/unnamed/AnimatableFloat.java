// Stand-in for Lottie's AnimatableFloatValue.
package unnamed;

public interface AnimatableFloat extends AnimatableValue {
    @Override
    FloatValueAnimation createAnimation();
}
