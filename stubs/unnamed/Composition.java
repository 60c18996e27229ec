// Stand-in for Lottie's LottieComposition: the animation's length in milliseconds.
package unnamed;

public interface Composition {
    float getDuration();
}
