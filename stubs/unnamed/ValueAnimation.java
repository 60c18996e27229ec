// Stand-in for Lottie's keyframe animations of points and gradient colors.
package unnamed;

public class ValueAnimation extends BaseAnimation {
}
