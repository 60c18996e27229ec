/*
 * Key view of an IndexMap, built as an EntrySetView with selector 0.
 */
package unnamed;

/**
 * The keys of an IndexMap, live.
 */
public final class KeySetView extends EntrySetView {
    public KeySetView(IndexMap map) {
        super(map, 0);
    }
}
