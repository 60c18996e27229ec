// Stand-in for Lottie's ShapeModifierContent: a content, like rounded corners, that changes a path.
package unnamed;

public abstract class ShapeModifierContent implements Content {
    public BaseAnimation animation;
}
