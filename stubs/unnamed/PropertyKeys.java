// Stand-in for Lottie's LottieProperty: keys, matched by identity, of values a callback can set.
package unnamed;

public final class PropertyKeys {
    public static final Object PATH = new Object(), POINTS = new Object(), ROTATION = new Object(),
            POSITION = new Object(), INNER_RADIUS = new Object(), OUTER_RADIUS = new Object(),
            INNER_ROUNDNESS = new Object(), OUTER_ROUNDNESS = new Object(), colorFilter = new Object(),
            gradientColors = new Object(), blurRadius = new Object();
}
