/*
 * Walks a CacheMap's entries through an underlying iterator, yielding values, keys or entry
 * wrappers depending on kind, and supports remove. One entry of lookahead is kept: nextEntry is
 * what the next call returns and previousEntry what was just returned, which remove deletes
 * through the map. remove runs only while the table's modCount matches the count recorded at
 * construction or at the last remove.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.Map;

public final class MapIterator implements Iterator, KMappedMarker {
    public Map.Entry previousEntry;
    public Map.Entry nextEntry;
    public final int kind;
    public final CacheMap map;
    public final Iterator entryIterator;
    public int expectedModCount;

    public MapIterator(CacheMap map, Iterator iterator, int kind) {
        this.kind = kind;
        this.map = map;
        this.entryIterator = iterator;
        this.expectedModCount = map.getTable().modCount;
        // Primes the lookahead so hasNext works before the first next; previousEntry starts null,
        // so remove before any next throws.
        advance();
    }

    public final void advance() {
        this.previousEntry = this.nextEntry;
        Iterator iterator = this.entryIterator;
        this.nextEntry = iterator.hasNext() ? (Map.Entry) iterator.next() : null;
    }

    @Override
    public final boolean hasNext() {
        return this.nextEntry != null;
    }

    @Override
    public final Object next() {
        Map.Entry entry;
        int kind = this.kind;
        Object result = null;
        switch (kind) {
            default: {
                entry = this.nextEntry;
                if (entry != null) {
                    this.advance();
                    result = entry.getValue();
                    break;
                }
                PolicyBase.throwNoSuchElement();
                break;
            }
            case 1: {
                entry = this.nextEntry;
                if (entry != null) {
                    this.advance();
                    result = entry.getKey();
                    break;
                }
                PolicyBase.throwNoSuchElement();
                break;
            }
            // Kind 0 advances first and then checks previousEntry; with entries A and B, the first
            // call moves A into previousEntry and B into nextEntry, and a call after B finds
            // previousEntry null and throws.
            case 0: {
                this.advance();
                entry = this.previousEntry;
                if (entry != null) {
                    result = new EntryWrapper(this);
                    break;
                }
                PolicyBase.throwNoSuchElement();
            }
        }
        return result;
    }

    @Override
    public final void remove() {
        CacheMap persistentHashMap = this.map;
        if (persistentHashMap.getTable().modCount == this.expectedModCount) {
            Map.Entry entry = this.previousEntry;
            if (entry != null) {
                persistentHashMap.remove(entry.getKey());
                // Clearing previousEntry makes a second remove without next throw, and the count
                // is resynced because this removal changed it.
                this.previousEntry = null;
                this.expectedModCount = persistentHashMap.getTable().modCount;
            } else {
                PolicyBase.throwNoSuchElement();
            }
        } else {
            Logger2.fail();
        }
    }
}
