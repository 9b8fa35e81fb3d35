/*
 * The elements of set n that set o also holds, as a live read-only set (FilteringIterator's mode 1
 * walks it).
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public final class SetIntersectionView extends AbstractSet {
    public final Set n;
    public final Set o;

    public SetIntersectionView(Set n, Set o) {
        this.n = n;
        this.o = o;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }

    @Override
    public int size() {
        int count = 0;
        for (Object element : n) {
            if (o.contains(element)) count++;
        }
        return count;
    }

    @Override
    public boolean contains(Object element) {
        return n.contains(element) && o.contains(element);
    }
}
