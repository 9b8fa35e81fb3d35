/*
 * Iterates the items of a supplied iterator together with their positions, counted from start.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedItems implements Iterable<Object> {
    public final int start;
    public final IteratorSupplier supplier;

    public IndexedItems(int start, IteratorSupplier supplier) {
        this.start = start;
        this.supplier = supplier;
    }

    @Override
    public Iterator<Object> iterator() {
        return new IndexedItemIterator(start, supplier.invoke());
    }
}
