// Stand-in for Lottie's ShapePath model: a named shape and its path keyframes.
package unnamed;

import java.util.List;

public final class ShapeModel {
    public String name;
    public boolean hidden;
    public ShapePath shapePath;

    public static final class ShapePath {
        public List keyframes;
    }
}
