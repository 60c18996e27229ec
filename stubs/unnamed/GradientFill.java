// Stand-in for Lottie's GradientFill model: gradient type 1 is linear, any other radial.
package unnamed;

import android.graphics.Path;

public final class GradientFill {
    public String name;
    public boolean hidden;
    public int gradientType;
    public Path.FillType fillType;
    public AnimatableValue colorStops, opacity, startPoint, endPoint;
}
