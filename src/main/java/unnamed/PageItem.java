/*
 * Immutable page data holding a drawable resource id.
 */
package unnamed;

/**
 * A page of the intro pager: its image (0 for none).
 */
public final class PageItem {
    public final int image;

    public PageItem(int image) {
        this.image = image;
    }
}
