// Stand-in for the Firebase transport library's priority mapping: the priority stored as a number.
package unnamed;

public final class PriorityMapping {
    /**
     * The priority whose position in Priority is value.
     */
    public static Priority valueOf(int value) {
        // An unknown value throws ArrayIndexOutOfBoundsException here, where the library throws
        // IllegalArgumentException.
        return Priority.values()[value];
    }
}
