/*
 * Passes size through to the map and builds iteration on EntrySetView with kind 1, so changes made
 * to the map show through.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * The values of an IndexMap, live.
 */
public final class ValuesView extends AbstractCollection {
    public final IndexMap map;

    public ValuesView(IndexMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new EntrySetView(map, 1).iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
