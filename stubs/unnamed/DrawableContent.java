// Stand-in for Lottie's AnimationListener: told when an animated value changes.
package unnamed;

/**
 * Contents take the call as onValueChanged or as invalidate; the one not overridden leads to the
 * other.
 */
public interface DrawableContent {
    default void onValueChanged() {
        invalidate();
    }

    default void invalidate() {
    }
}
