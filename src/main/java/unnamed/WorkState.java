/*
 * A single setter for an int state code; implementers decide what each code means.
 */
package unnamed;

/**
 * Something whose state code can be set.
 */
public interface WorkState {
    void setState(int state);
}
