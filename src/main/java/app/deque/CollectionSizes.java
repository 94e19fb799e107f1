/*
 * Returns a Collection's own size and a fixed 10 for any other Iterable, without iterating it.
 */
package app.deque;

import app.collections.CollectionsBase;

import java.util.Collection;

public class CollectionSizes extends CollectionsBase {
    public static final int sizeOf(Iterable iterable) {
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        }
        return 10;
    }
}
