/*
 * Walks a SubSequenceView: skips the backing sequence's first startIndex elements, then yields
 * elements until endIndex or the backing sequence's end.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SubSequenceIterator implements Iterator {
    public final Iterator iterator;
    public final int endIndex;
    public int position;

    public SubSequenceIterator(SubSequenceView view) {
        this.iterator = view.sequence.iterator();
        this.endIndex = view.endIndex;
        while (position < view.startIndex && iterator.hasNext()) {
            iterator.next();
            position++;
        }
    }

    @Override
    public boolean hasNext() {
        return position < endIndex && iterator.hasNext();
    }

    @Override
    public Object next() {
        if (position >= endIndex) throw new NoSuchElementException();
        position++;
        return iterator.next();
    }
}
