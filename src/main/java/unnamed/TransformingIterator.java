/*
 * An iterator that hands out map(element) for each element of the iterator it wraps; remove goes
 * to the wrapped iterator. MappingIterator supplies map.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator backing;

    public TransformingIterator(Iterator backing) {
        backing.getClass();
        this.backing = backing;
    }

    public abstract Object map(Object element);

    @Override
    public final boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public final Object next() {
        return map(backing.next());
    }

    @Override
    public final void remove() {
        backing.remove();
    }
}
