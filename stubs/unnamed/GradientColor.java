// Stand-in for Lottie's GradientColor: colors and where each stops, 0 to 1.
package unnamed;

public final class GradientColor {
    public int[] colors;
    public float[] positions;
}
