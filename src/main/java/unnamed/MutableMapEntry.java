/*
 * Map entry whose setValue writes through to its owner's table storage and keeps the table's
 * modification count in step with the storage.
 */
package unnamed;

public final class MutableMapEntry extends NodeEntry implements MutableEntry {
    public final MapOwner owner;
    public Object value;

    public MutableMapEntry(MapOwner mapOwner, Object key, Object value) {
        super(key, 0, value);
        this.owner = mapOwner;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        HashTable table = (HashTable) this.owner.table;
        Storage storage = table.storage;
        Object key = this.key;
        // If the key is no longer in storage, only this entry changes, and the old value is still
        // returned.
        if (!storage.containsKey(key)) {
            return oldValue;
        }
        // In access order, the key in the end slot of the bucket at table.index is read before the
        // put. After the put, that key's hash (0 for null) and the storage size go to
        // recordAccess.
        if (table.accessOrder) {
            if (!table.accessOrder) {
                IteratorErrors.throwConcurrent();
                return null;
            }
            ReadOnlyArrayIterator iterator = table.buckets[table.index];
            Object lastKey = iterator.buffer[iterator.end];
            storage.put(key, newValue);
            int lastHash = lastKey != null ? lastKey.hashCode() : 0;
            table.recordAccess(lastHash, storage.size, lastKey, 0);
        } else {
            storage.put(key, newValue);
        }
        // Copying storage.modCount keeps the table's count equal to the storage's after every
        // write.
        table.modCount = storage.modCount;
        return oldValue;
    }
}
