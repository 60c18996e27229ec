/*
 * Maps each side a shadow can fall on to the integer stored in the layout attribute.
 */
package unnamed;

/**
 * The side a FitButton's elevation shadow falls on; value is what its fb_elevationPosition
 * attribute holds.
 */
public enum Position {
    BOTTOM(0),
    TOP(1),
    START(2),
    END(3);

    public final int value;

    Position(int value) {
        this.value = value;
    }
}
