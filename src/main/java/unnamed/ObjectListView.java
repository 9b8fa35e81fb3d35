/*
 * A java.util.List over an ObjectList (what its asList gives): reads and writes go to the
 * ObjectList's own array, so both always show the same elements.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class ObjectListView extends AbstractList<Object> implements RandomAccess {
    public final int kind;
    public final ObjectList list;

    public ObjectListView(int kind, ObjectList list) {
        this.kind = kind;
        this.list = list;
    }

    private void check(int index) {
        if (index < 0 || index >= list.size) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + list.size + " elements.");
        }
    }

    @Override
    public int size() {
        return list.size;
    }

    @Override
    public Object get(int index) {
        check(index);
        return list.elements[index];
    }

    @Override
    public Object set(int index, Object element) {
        check(index);
        Object old = list.elements[index];
        list.elements[index] = element;
        return old;
    }

    @Override
    public void add(int index, Object element) {
        list.insert(index, element);
    }

    @Override
    public Object remove(int index) {
        check(index);
        return list.removeAt(index);
    }
}
