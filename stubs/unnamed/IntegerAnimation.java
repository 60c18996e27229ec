// Stand-in for Lottie's IntegerKeyframeAnimation.
package unnamed;

public class IntegerAnimation extends BaseAnimation {
}
