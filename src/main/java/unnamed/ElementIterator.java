/*
 * Walks by position over the keys or values of an ArrayMap, or the elements of an IndexedSet,
 * and supports removing the element last returned. The size is captured at construction and
 * reduced only by this iterator's own remove().
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Iterator;

public final class ElementIterator implements Iterator, CacheHolder2 {

    public int index;
    /**
     * Set by next() and cleared by remove(), so only one removal is allowed per returned element.
     */
    public boolean canRemove;
    public int size;
    // 0: keys of an ArrayMap, 1: values of an ArrayMap, 2: elements of an IndexedSet
    public int kind;
    public Object source;

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    /**
     * Leaves kind at 0 and source null, so next() must not be called unless those are set
     * afterwards.
     */
    public ElementIterator(int maxSize) {
        this.size = maxSize;
    }

    public ElementIterator(ArrayMap holder, int kind) {
        this(holder.size());
        this.kind = kind;
        this.source = holder;
    }

    public ElementIterator(IndexedSet set) {
        this.kind = 2;
        this.source = set;
        // Size is read once here; changes made to the set other than through this iterator are not
        // tracked.
        this.size = set.size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int position = this.index;
            int kind = this.kind;
            Object source = this.source;
            Object value = null;
            switch (kind) {
                case 0:
                    value = ((ArrayMap) source).keyAt(position);
                    break;
                case 1:
                    value = ((ArrayMap) source).valueAt(position);
                    break;
                default:
                    value = ((IndexedSet) source).elements[position];
                    break;
            }
            this.index++;
            this.canRemove = true;
            return value;
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            // Stepping back first removes the element just returned, and the element that shifts
            // into its slot is read by the next call. Example: size 3, after one next() index is
            // 1; remove() sets index to 0, removes at 0, and leaves size 2.
            this.index--;
            int kind = this.kind;
            Object source = this.source;
            switch (kind) {
                case 0:
                    ((ArrayMap) source).removeAt(this.index);
                    break;
                case 1:
                    ((ArrayMap) source).removeAt(this.index);
                    break;
                default:
                    ((IndexedSet) source).removeAt(this.index);
                    break;
            }
            this.size--;
            this.canRemove = false;
            return;
        }
        // Reached when remove() is called before next() or twice in a row.
        Logger2.illegalState("Call next() before removing an element.");
    }
}
