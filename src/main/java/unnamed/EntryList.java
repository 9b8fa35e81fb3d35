/*
 * A fixed list over an array of entries (an enum's values, a stream's metadata entries): items is
 * the array, entries the same elements as a List.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class EntryList extends AbstractList<Object> implements RandomAccess {
    public final Object[] items;
    public final List<Object> entries;

    public EntryList(Object[] items) {
        this.items = items;
        this.entries = Collections.unmodifiableList(Arrays.asList(items));
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
