/*
 * Declares four levels in the order IMMEDIATE, HIGH, NORMAL, LOW, so ordinal values and compareTo
 * follow that order.
 */
package unnamed;

public enum Priority {
    IMMEDIATE,

    HIGH,

    NORMAL,

    LOW
}
