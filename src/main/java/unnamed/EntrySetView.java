/*
 * Presents an IndexMap as a Set by walking its slots upward from 0 with a position counter; kind
 * picks what each step yields, and the size and the end of the walk are read from the map live on
 * every call.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A live view of an IndexMap read by index: kind 0 gives its keys, 1 its values and 2 its entries
 * (read-only pairs). Removing through the iterator removes from the map.
 */
public class EntrySetView extends AbstractSet {
    public final IndexMap map;
    public final int kind;

    public EntrySetView(IndexMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int index;

            @Override
            public boolean hasNext() {
                // Read live, so entries added or removed during iteration change where the walk
                // stops.
                return index < map.size();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int i = index++;
                switch (kind) {
                    case 0:
                        return map.keyAt(i);
                    case 1:
                        return map.valueAt(i);
                    default:
                        return new AbstractMap.SimpleImmutableEntry(map.keyAt(i), map.valueAt(i));
                }
            }

            @Override
            public void remove() {
                // Removes the slot that next last returned (index - 1) and steps index back onto
                // it. For example, after next gives slot 2, index is 3; removal drops slot 2 and
                // index becomes 2.
                map.removeAt(--index);
            }
        };
    }
}
