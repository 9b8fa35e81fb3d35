/*
 * Exposes a MapStorage as a live set of either its entries or its keys, with the kind chosen at
 * construction deciding every method's branch. Reads and removals go straight to the map, so
 * changes show in both directions, while adding is never supported. Removals first call
 * ensureMutable on the map, and iteration passes the map and a kind of 0 or 1 to MapIterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

// kind 0 views the map's entries, any other kind its keys
public final class MapCollectionView extends SizedAbstractSet {
    public final int kind;
    public final MapStorage map;

    public MapCollectionView(MapStorage map, int i) {
        super(0);
        this.kind = i;
        this.map = map;
    }

    @Override
    public final int computeSize() {
        switch (this.kind) {
            case 0:
                // Both kinds report the map's entry count.
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    @Override
    public final boolean add(Object element) {
        switch (this.kind) {
            case 0:
                // Elements cannot be added through a view; new pairs must go into the map itself.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        boolean zContains;
        MapStorage map = this.map;
        switch (this.kind) {
            case 0:
                zContains = false;
                // An entry counts as contained only when its key is present and the value stored
                // at that key's index matches under areEqual. Example: map {a=1} and entry a=2
                // give false.
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    int index = map.indexOf(entry.getKey());
                    if (index >= 0)
                        zContains = Objects2.areEqual(map.values[index], entry.getValue());
                }
                return zContains;
            default:
                return map.containsKey(element);
        }
    }

    @Override
    public boolean containsAll(Collection elements) {
        switch (this.kind) {
            case 0:
                // The entry view defers to the map's own containsAll; the key view uses the base
                // implementation.
                return this.map.containsAll(elements);
            default:
                return super.containsAll(elements);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new MapIterator(this.map, 0);
            default:
                return new MapIterator(this.map, 1);
        }
    }

    @Override
    public final boolean remove(Object element) {
        boolean removed = true;
        MapStorage map = this.map;
        switch (this.kind) {
            case 0:
                // An argument that is not an entry returns false without calling ensureMutable.
                // For an entry, ensureMutable runs before the lookup even if nothing ends up
                // removed.
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    map.ensureMutable();
                    int index = map.indexOf(entry.getKey());
                    if (index >= 0) {
                        // The pair is removed only when the value also matches, so removing b=1
                        // from {b=2} leaves the map unchanged.
                        if (Objects2.areEqual(map.values[index], entry.getValue())) {
                            map.removeAt(index);
                            return removed;
                        }
                    }
                }
                return false;
            default: {
                // A key is removed by its index; an absent key returns false after ensureMutable
                // has already run.
                map.ensureMutable();
                int index = map.indexOf(element);
                if (index < 0) {
                    removed = false;
                } else {
                    map.removeAt(index);
                }
                return removed;
            }
        }
    }

    /**
     * Bulk removal and bulk retention both call ensureMutable once up front, then hand the work to
     * the base set implementation.
     */
    @Override
    public final boolean removeAll(Collection elements) {
        switch (this.kind) {
            case 0:
                this.map.ensureMutable();
                return super.removeAll(elements);
            default:
                this.map.ensureMutable();
                return super.removeAll(elements);
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (this.kind) {
            case 0:
                this.map.ensureMutable();
                return super.retainAll(elements);
            default:
                this.map.ensureMutable();
                return super.retainAll(elements);
        }
    }
}
