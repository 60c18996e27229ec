/*
 * Adapts SimpleArrayMap to java.util.Map, keeping its entries in SimpleArrayMap's array storage.
 * It also offers bulk key operations that test, remove or keep keys named by a collection. Each
 * bulk operation reports whether the map changed, except containsAllKeys, which reports whether
 * every key is present.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Map built on SimpleArrayMap. The entry, key and values views are each created on first request and
 * then reused.
 */
public class IndexMap extends SimpleArrayMap implements Map {
    public EntrySetView entrySetView;
    public KeySetView keySetView;
    public ValuesView valuesView;

    @Override
    public final Set entrySet() {
        EntrySetView entrySetView = this.entrySetView;
        if (entrySetView == null) {
            entrySetView = new EntrySetView(this, 2);
            this.entrySetView = entrySetView;
        }
        return entrySetView;
    }

    /**
     * Stops at the first absent key; an empty collection gives true.
     */
    public final boolean containsAllKeys(Collection<?> collection) {
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set keySet() {
        KeySetView keySetView = this.keySetView;
        if (keySetView == null) {
            keySetView = new KeySetView(this);
            this.keySetView = keySetView;
        }
        return keySetView;
    }

    /**
     * Returns true if any key was removed, judged by comparing the size before and after; missing
     * or duplicate keys change nothing.
     */
    public final boolean removeAllKeys(Collection<?> collection) {
        int oldSize = size();
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        return oldSize != size();
    }

    public final boolean retainAllKeys(Collection<?> collection) {
        int oldSize = size();
        // Walks indices from the end so that removeAt never shifts entries that have not yet been
        // checked.
        for (int index = oldSize - 1; index >= 0; index--) {
            if (!collection.contains(keyAt(index))) {
                removeAt(index);
            }
        }
        return oldSize != size();
    }

    @Override
    public final void putAll(Map map) {
        int currentSize = size();
        // Reserves room for all incoming entries at once; keys already present simply leave spare
        // capacity.
        ensureCapacity(map.size() + currentSize);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView valuesView = this.valuesView;
        if (valuesView == null) {
            valuesView = new ValuesView(this);
            this.valuesView = valuesView;
        }
        return valuesView;
    }
    public IndexMap() {
        super(0);
    }

    public IndexMap(int capacity) {
        super(capacity);
    }

    public IndexMap(SimpleArrayMap baseStore) {
        super(baseStore);
    }
}
