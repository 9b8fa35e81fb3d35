/*
 * Shows a caller-supplied ArrayList through the seekJob list interface and forwards size, add,
 * remove, get, set and clear to it. The list is held by reference, so changes made through the
 * view appear in the original list and the other way round. Each index argument first passes
 * through CollectionUtils together with this view, and iteration uses ArrayListIterator over the
 * view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class ArrayListView extends kotlin.collections.AbstractMutableList {

    public final ArrayList list;

    public ArrayListView(ArrayList list) {
        this.list = list;
    }

    @Override
    public final int getSize() {
        return list.size();
    }

    @Override
    public final void add(int i, Object v) {
        list.add(CollectionUtils.insertionIndex(i, this), v);
    }

    @Override
    public final Object removeAt(int i) {
        return list.remove(CollectionUtils.elementIndex(i, this));
    }

    @Override
    public final void clear() {
        list.clear();
    }

    @Override
    public final Object get(int i) {
        return list.get(CollectionUtils.elementIndex(i, this));
    }

    @Override
    public final Iterator iterator() {
        return new ArrayListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ArrayListIterator(this, 0);
    }

    @Override
    public final Object set(int i, Object v) {
        return list.set(CollectionUtils.elementIndex(i, this), v);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ArrayListIterator(this, i);
    }
}
