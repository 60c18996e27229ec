/*
 * Returns a Collection's own size, or a default guess of 10 for any other Iterable.
 */
package unnamed;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionSizesKt extends CollectionsBase {
    public static int expectedSize(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
