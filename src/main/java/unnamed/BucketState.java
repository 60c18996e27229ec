/*
 * Flags stay aligned with child positions because removing one renumbers every later index.
 */
package unnamed;

/**
 * One flag per child index; remove drops an index and moves the later ones down.
 */
public interface BucketState {
    boolean get(int index);

    void remove(int index);
}
