/*
 * Gives each item of source as an IndexedItem with its position, counting up from the start.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedItemIterator implements Iterator<Object> {
    public final Iterator<?> source;
    public int index;

    public IndexedItemIterator(int start, Iterator<?> source) {
        this.index = start;
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return new IndexedItem(index++, source.next());
    }
}
