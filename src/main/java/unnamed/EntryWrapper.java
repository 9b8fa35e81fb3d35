/*
 * The entry a MapIterator (kind 0) has just returned: reads come from that entry, and setValue
 * writes through to the iterated map, keeping the iterator's expected write count in step so that
 * its remove still works afterwards.
 */
package unnamed;

import java.util.Map;

public final class EntryWrapper implements Map.Entry {
    public final MapIterator iterator;
    public final Map.Entry entry;

    public EntryWrapper(MapIterator iterator) {
        this.iterator = iterator;
        this.entry = iterator.previousEntry;
    }

    @Override
    public Object getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        return entry.getValue();
    }

    @Override
    public Object setValue(Object value) {
        Object old = iterator.map.put(entry.getKey(), value);
        iterator.expectedModCount = iterator.map.getTable().modCount;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Map.Entry && java.util.Objects.equals(getKey(), ((Map.Entry) other).getKey())
                && java.util.Objects.equals(getValue(), ((Map.Entry) other).getValue());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(getKey()) ^ java.util.Objects.hashCode(getValue());
    }
}
