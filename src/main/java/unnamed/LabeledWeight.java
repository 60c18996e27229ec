/*
 * Mutable pair of a String label and a float weight.
 */
package unnamed;

public final class LabeledWeight {
    public String label;
    public float weight;
}
