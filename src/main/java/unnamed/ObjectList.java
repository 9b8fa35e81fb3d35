/*
 * A growable list of objects backed by a plain array that is filled from index 0 up to size. Every
 * insertion first makes room through ensureCapacity, then shifts the tail right with
 * System.arraycopy and writes the new values. Removals shift the tail left and set the freed slots
 * to null so no stale references stay behind. asList creates one ObjectListView over this instance
 * the first time it is called and returns that same view on later calls.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * 特定对象的列表，以原始数组实现。扩展API可通过{@link #asList()}方法获取。
 */
public final class ObjectList implements RandomAccess {
    /**
     * The view returned by asList; null until asList first runs, then reused.
     */
    public ObjectListView listView;

    /**
     * Backing storage whose length is the capacity; only slots 0 to size-1 hold elements, and the
     * removal methods set the slots after them to null.
     */
    public Object[] elements;
    public int size;

    /**
     * The given array becomes the backing storage as it is and its length is the starting
     * capacity; size starts at 0 whatever the array holds. A zero-length array also works, because
     * ensureCapacity grows it to at least the requested size.
     */
    public ObjectList(Object[] elements) {
        this.elements = elements;
        this.size = 0;
    }

    /**
     * index must be in 0..size; inserting at size appends. Example: size 3, insert at 1, then
     * slots 1..2 move to 2..3, the value goes into slot 1 and size becomes 4.
     */
    public final void insert(int index, Object value) {
        int needSize = this.size + 1;
        if (this.elements.length < needSize) {
            this.ensureCapacity(needSize);
        }

        // Read only after the capacity check, because ensureCapacity replaces this.elements with a
        // new array.
        Object[] array = this.elements;
        if (index != this.size) {
            System.arraycopy(array, index, array, index + 1, this.size - index);
        }
        array[index] = value;
        this.size++;
    }

    public final void add(Object value) {
        int needSize = this.size + 1;
        if (this.elements.length < needSize) {
            this.ensureCapacity(needSize);
        }

        Object[] array = this.elements;
        array[this.size] = value;
        this.size++;
    }

    /**
     * Inserts every element of the other list at index, in order, keeping the elements that were
     * at index and after it behind them; an empty source changes nothing.
     */
    public final void insertList(int index, ObjectList list) {
        int addCount = list.size;
        if (addCount == 0) {
            return;
        }

        int needSize = this.size + addCount;
        if (this.elements.length < needSize) {
            this.ensureCapacity(needSize);
        }

        Object[] array = this.elements;
        if (index != this.size) {
            System.arraycopy(array, index, array, index + addCount, this.size - index);
        }

        // Copies only the source's used prefix (list.size slots), never its spare capacity.
        System.arraycopy(list.elements, 0, array, index, addCount);
        this.size += addCount;
    }

    /**
     * The elements are read with e.get(i), so a RandomAccess list avoids repeated traversal.
     */
    public final void insertAllFromList(int index, List e) {
        if (e.isEmpty()) {
            return;
        }

        int addCount = e.size();
        int needSize = this.size + addCount;
        if (this.elements.length < needSize) {
            this.ensureCapacity(needSize);
        }

        Object[] array = this.elements;
        if (index != this.size) {
            System.arraycopy(array, index, array, index + addCount, this.size - index);
        }

        int listSize = e.size();
        for (int i = 0; i < listSize; i++) {
            array[index + i] = e.get(i);
        }

        this.size += addCount;
    }

    /**
     * Returns false and changes nothing when the collection is empty, and true otherwise. The
     * elements are written in iteration order starting at index.
     */
    public final boolean insertAllFromCollection(int index, Collection c) {
        if (c.isEmpty()) {
            return false;
        }

        int addCount = c.size();
        int needSize = this.size + addCount;
        if (this.elements.length < needSize) {
            this.ensureCapacity(needSize);
        }

        Object[] array = this.elements;
        if (index != this.size) {
            System.arraycopy(array, index, array, index + addCount, this.size - index);
        }

        int i = 0;
        for (Object it : c) {
            // The counter goes negative only when it overflows int, and then throwIndexOverflow is
            // called; the throw null after it only ends that branch.
            int index1 = i++;
            // 计数溢出时抛出异常
            if (index1 < 0) {
                CollectionFactory.throwIndexOverflow();
                throw null;
            }

            array[index1 + index] = it;
        }

        this.size += addCount;
        return true;
    }

    public final List asList() {
        ObjectListView listView = this.listView;
        if (listView == null) {
            listView = new ObjectListView(1, this);
            this.listView = listView;
        }

        return listView;
    }

    /**
     * Capacity is kept; only the used slots are set to null so the array keeps no references to
     * the removed elements.
     */
    public final void clear() {
        Object[] array = this.elements;
        int count = this.size;

        for (int i = 0; i < count; i++) {
            array[i] = null;
        }

        this.size = 0;
    }

    /**
     * Scans from slot 0 to size-1 and stops at the first match; when the list is empty (last is
     * -1) it returns false at once.
     */
    public final boolean contains(Object element) {
        int last = this.size - 1;
        if (last >= 0) {
            int index = 0;

            while (!Objects2.areEqual(this.elements[index], element)) {
                if (index == last) {
                    return false;
                }
                index++;
            }

            return true;
        }
        return false;
    }

    /**
     * Returns the first matching position, or -1 when there is none or the list is empty.
     */
    public final int indexOf(Object element) {
        Object[] array = this.elements;
        int count = this.size;

        for (int i = 0; i < count; i++) {
            if (Objects2.areEqual(element, array[i])) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Removes only the first match and returns whether one was found.
     */
    public final boolean remove(Object element) {
        int index = this.indexOf(element);
        if (index >= 0) {
            this.removeAt(index);
            return true;
        }
        return false;
    }

    /**
     * index must be below size, because only the array length bounds the read. Example: size 4,
     * removeAt(1), then slots 2..3 move to 1..2, size becomes 3, slot 3 is set to null and the old
     * slot 1 value is returned.
     */
    public final Object removeAt(int index) {
        Object[] array = this.elements;
        Object res = array[index];

        if (index != this.size - 1) {
            System.arraycopy(array, index + 1, array, index, this.size - (index + 1));
        }

        this.size--;
        array[this.size] = null;
        return res;
    }

    /**
     * Removes the half-open range fromIndex up to toIndex, and does nothing when toIndex is not
     * above fromIndex. Example: size 5, removeRange(1, 3), then slots 3..4 move to 1..2, size
     * becomes 3 and slots 3..4 are set to null.
     */
    public final void removeRange(int fromIndex, int toIndex) {
        if (toIndex > fromIndex) {
            int size = this.size;
            if (toIndex < size) {
                Object[] array = this.elements;
                System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
            }

            int oldSize = this.size;
            int newSize = oldSize - (toIndex - fromIndex);
            int last = oldSize - 1;
            if (newSize <= last) {
                int index = newSize;

                while (true) {
                    this.elements[index] = null;
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
            this.size = newSize;
        }
    }

    /**
     * Always allocates, so callers check the length first. The new length is max(capacity, 2 × old
     * length): 4 slots needing 5 becomes 8, and 0 slots needing 1 becomes 1.
     */
    public final void ensureCapacity(int capacity) {
        Object[] array = this.elements;
        int oldCapacity = array.length;
        Object[] copy = new Object[Math.max(capacity, oldCapacity * 2)];
        System.arraycopy(array, 0, copy, 0, oldCapacity);
        this.elements = copy;
    }
}
