// Stand-in for Lottie's FloatKeyframeAnimation.
package unnamed;

public class FloatValueAnimation extends BaseAnimation {
}
