/*
 * Each constant carries its attribute code, from 4 for RECTANGLE up to 7 for SQUARE.
 */
package unnamed;

/**
 * The shape of a FitButton; value is what its fb_shape attribute holds.
 */
public enum Shape {
    RECTANGLE(4),
    OVAL(5),
    CIRCLE(6),
    SQUARE(7);

    public final int value;

    Shape(int value) {
        this.value = value;
    }
}
