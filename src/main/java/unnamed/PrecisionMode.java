/*
 * Three modes, default, signed and fixed, with no behaviour of their own.
 */
package unnamed;

public enum PrecisionMode {
    DEFAULT,
    SIGNED,
    FIXED
}
