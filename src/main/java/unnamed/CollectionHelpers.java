/*
 * Small collection helpers: the first item or null, a set of the items, and a one-item set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        return CollectionUtils.firstOrNull(items);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionUtils.toSet(items);
    }

    public static <T> Set<T> singleton(T item) {
        return Collections.singleton(item);
    }
}
