/*
 * A list iterator over a List by index, starting at a given position: next and previous read
 * through get, and set, add and remove go back to the list, so ArrayListView's iterators write
 * through the view to its backing list.
 */
package unnamed;

import java.util.ListIterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ArrayListIterator implements ListIterator {
    public final List list;
    public int index;
    // The index last returned by next or previous, -1 after add or remove.
    public int last = -1;

    public ArrayListIterator(List list, int index) {
        if (index < 0 || index > list.size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + list.size());
        }
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        last = index++;
        return list.get(last);
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        last = --index;
        return list.get(last);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        if (last < 0) throw new IllegalStateException("Call next() or previous() before removing element from the iterator.");
        list.remove(last);
        index = last;
        last = -1;
    }

    @Override
    public void set(Object element) {
        if (last < 0) throw new IllegalStateException("Call next() or previous() before replacing element from the iterator.");
        list.set(last, element);
    }

    @Override
    public void add(Object element) {
        list.add(index++, element);
        last = -1;
    }
}
