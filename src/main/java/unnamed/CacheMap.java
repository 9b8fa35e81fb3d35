/*
 * A map kept in insertion order whose writes are counted: getTable().modCount changes on every
 * put and remove, so that an iterator (MapIterator) can tell that the map changed under it. It
 * holds small app-wide tables such as a plugin's edited config fields or the play-address cache
 * index. A screen that reads it is composed again after a write (the write count is a state).
 */
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CacheMap<K, V> extends AbstractMap<K, V> {
    /** The write count that MapIterator compares. */
    public static final class Table {
        public int modCount;
    }

    private final Table table = new Table();
    private final LinkedHashMap<K, V> entries = new LinkedHashMap<>();
    private final StateHolder<Integer> writes = new StateHolder<>(0);

    private void written() {
        this.table.modCount++;
        this.writes.setValue(this.table.modCount);
    }

    public Table getTable() {
        return this.table;
    }

    @Override
    public V get(Object key) {
        this.writes.getValue();
        return this.entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return this.entries.containsKey(key);
    }

    @Override
    public V put(K key, V value) {
        written();
        return this.entries.put(key, value);
    }

    @Override
    public V remove(Object key) {
        written();
        return this.entries.remove(key);
    }

    @Override
    public void clear() {
        written();
        this.entries.clear();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return this.entries.entrySet();
    }
}
