/*
 * Presents a live filtered view of a backing Set. Only elements that satisfy predicate count as
 * members, and every read scans the backing set through the predicate, so size, isEmpty and
 * containsAll cost at least a full pass. Writes go straight to the backing set: add and addAll
 * reject elements the predicate refuses, while remove, removeAll, retainAll and clear only ever
 * touch matching elements and leave the rest alone. Iteration and toArray both go through
 * FilteringIterator.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

@SuppressWarnings("NullableProblems")
public class FilteredSet extends AbstractCollection implements Set {
    public final Predicate predicate;
    public final Set set;

    public FilteredSet(Set set, Predicate predicate) {
        this.set = (Set) set;
        this.predicate = predicate;
    }

    public final boolean add(Object obj) {
        // A refused element fails requireMatch before the backing set is touched.
        ComposableLambda.requireMatch(this.predicate.apply(obj));
        return set.add(obj);
    }

    public final boolean addAll(Collection collection) {
        Iterator it = collection.iterator();
        // Every element is checked before any is added, so one refused element stops the call with
        // the backing set unchanged.
        while (it.hasNext()) {
            ComposableLambda.requireMatch(this.predicate.apply(it.next()));
        }
        return set.addAll(collection);
    }

    public final void clear() {
        Iterable iterable = this.set;
        boolean randomAccess = iterable instanceof RandomAccess;
        Predicate predicate = this.predicate;
        // A random-access List backing store is cleared in one compaction pass: non-matching
        // elements are shifted down to kept, then the tail is cleared. For example, [a, b, c, d]
        // with a and c matching becomes [b, d] after subList(2, 4).clear().
        if (randomAccess && (iterable instanceof List)) {
            List list = (List) iterable;
            predicate.getClass();
            int kept = 0;
            for (int index = 0; index < list.size(); index++) {
                Object obj = list.get(index);
                if (!predicate.apply(obj)) {
                    if (index > kept) {
                        // If the list refuses set, the range between kept and index is handed to
                        // AacUiUtil.removeMatchingInRange and this method returns.
                        try {
                            list.set(kept, obj);
                        } catch (UnsupportedOperationException | IllegalArgumentException unused) {
                            AacUiUtil.removeMatchingInRange(list, predicate, kept, index);
                            return;
                        }
                    }
                    kept++;
                }
            }
            list.subList(kept, list.size()).clear();
            return;
        }
        Iterator it = iterable.iterator();
        // getClass() here only forces a null check on predicate.
        predicate.getClass();
        while (it.hasNext()) {
            if (predicate.apply(it.next())) {
                it.remove();
            }
        }
    }

    public final boolean contains(Object obj) {
        Set set = this.set;
        set.getClass();
        boolean contains = false;
        // A backing set that rejects the argument's type or a null throws, and that is treated as
        // not contained.
        try {
            contains = set.contains(obj);
        } catch (ClassCastException | NullPointerException unused) {
        }
        if (contains) {
            return this.predicate.apply(obj);
        }
        return false;
    }

    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    public final boolean equals(Object obj) {
        return new java.util.HashSet(this).equals(obj);
    }

    public final int hashCode() {
        return new java.util.HashSet(this).hashCode();
    }

    public final boolean isEmpty() {
        Iterator it = this.set.iterator();
        Predicate predicate = this.predicate;
        ComposableLambda.checkNotNull(predicate, "predicate");
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (predicate.apply(it.next())) {
                break;
            }
            index++;
        }
        return !(index != -1);
    }

    public final Iterator iterator() {
        Iterator it = this.set.iterator();
        it.getClass();
        Predicate predicate = this.predicate;
        predicate.getClass();
        return new FilteringIterator(it, predicate);
    }

    public final boolean remove(Object obj) {
        // Removes only elements this view contains, so a non-matching element stays in the backing
        // set.
        return contains(obj) && set.remove(obj);
    }

    public final boolean removeAll(Collection collection) {
        Iterator it = this.set.iterator();
        boolean changed = false;
        while (it.hasNext()) {
            Object next = it.next();
            // Only matching elements are candidates, so neither removeAll nor retainAll drops
            // elements outside the view.
            if (this.predicate.apply(next) && collection.contains(next)) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    public final boolean retainAll(Collection collection) {
        Iterator it = this.set.iterator();
        boolean changed = false;
        while (it.hasNext()) {
            Object next = it.next();
            if (this.predicate.apply(next) && !collection.contains(next)) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Counts by a full scan with nothing cached, so the result always reflects the backing set and
     * predicate at the time of the call.
     */
    public final int size() {
        Iterator it = this.set.iterator();
        int count = 0;
        while (it.hasNext()) {
            Object next = it.next();
            if (this.predicate.apply(next)) {
                count++;
            }
        }
        return count;
    }

    public final Object[] toArray() {
        // Copies through the filtering iterator so only matching elements appear; the array
        // overload follows Collection.toArray(T[]) through ArrayList.
        Iterator it = iterator();
        ArrayList arrayList = new ArrayList();
        while (true) {
            FilteringIterator filteringIterator = (FilteringIterator) it;
            if (!filteringIterator.hasNext()) {
                return arrayList.toArray();
            }
            arrayList.add(filteringIterator.next());
        }
    }

    public final Object[] toArray(Object[] array) {
        Iterator it = iterator();
        ArrayList arrayList = new ArrayList();
        while (true) {
            FilteringIterator filteringIterator = (FilteringIterator) it;
            if (!filteringIterator.hasNext()) {
                return arrayList.toArray(array);
            }
            arrayList.add(filteringIterator.next());
        }
    }
}
