/*
 * A read-only list iterator over positions 0 to size - 1 that reads each element through get(index);
 * the position it starts at is given. ObjectArrayList reads an Object array through it.
 */
package unnamed;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends UnmodifiableListIterator {
    public final int size;
    public int position;

    public IndexedListIterator(int size, int position) {
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException("position " + position + " out of 0.." + size);
        }
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }
}
