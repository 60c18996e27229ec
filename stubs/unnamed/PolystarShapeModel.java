// Stand-in for Lottie's PolystarShape model: type 1 is a star, 2 a polygon.
package unnamed;

public final class PolystarShapeModel {
    public String name;
    public int type;
    public boolean hidden;
    public boolean reversed;
    public AnimatableFloat points, rotation, outerRadius, outerRoundness, innerRadius, innerRoundness;
    public AnimatableValue position;
}
