/*
 * size and iterator both read the wrapped array directly, so copying this collection with addAll
 * or a list constructor yields the array's elements in index order.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A fixed collection view of an array, for copying it into a list. isVarargs tells that the array
 * was built for the call; the elements are read in array order either way.
 */
public class ArrayWrapper<T> extends AbstractCollection<T> {
    public final T[] values;
    public final boolean isVarargs;

    public ArrayWrapper(T[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Iterator<T> iterator() {
        // Arrays.asList gives a view backed by the array, so nothing is copied here.
        return Arrays.asList(values).iterator();
    }
}
