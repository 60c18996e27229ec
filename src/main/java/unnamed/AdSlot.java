/*
 * Immutable value naming an ad placement by its string id.
 */
package unnamed;

/**
 * A place in the app an ad is loaded for.
 */
public final class AdSlot {
    public final String id;

    public AdSlot(String id) {
        this.id = id;
    }
}
