/*
 * Stand-in for the Kotlin library's read-only list iterator: walks a list by index from the first
 * element.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator<Object> {
    private final List<?> list;
    private int index;

    public IndexedIterator(List<?> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
