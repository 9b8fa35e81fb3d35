/*
 * A list being built: items are added, then build freezes it, after which it can only be read. It is
 * the list builder MutableTrackList names, so a built list goes where callers take that type.
 */
package unnamed;

import java.util.Collection;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public class ItemList extends MutableTrackList {
    private boolean built;

    public ItemList() {
        super();
    }

    public ItemList(int capacity) {
        super(capacity);
    }

    /** Freezes the list and returns it. */
    public final ItemList build() {
        built = true;
        return this;
    }

    private void checkOpen() {
        if (built) throw new UnsupportedOperationException("The list has been built");
    }

    @Override
    public boolean add(Object item) {
        checkOpen();
        return super.add(item);
    }

    @Override
    public void add(int index, Object item) {
        checkOpen();
        super.add(index, item);
    }

    @Override
    public boolean addAll(Collection<?> items) {
        checkOpen();
        return super.addAll(items);
    }

    @Override
    public Object set(int index, Object item) {
        checkOpen();
        return super.set(index, item);
    }

    @Override
    public Object remove(int index) {
        checkOpen();
        return super.remove(index);
    }

    @Override
    public boolean remove(Object item) {
        checkOpen();
        return super.remove(item);
    }

    @Override
    public boolean removeIf(Predicate<? super Object> filter) {
        checkOpen();
        return super.removeIf(filter);
    }

    @Override
    public void replaceAll(UnaryOperator<Object> operator) {
        checkOpen();
        super.replaceAll(operator);
    }

    @Override
    public void clear() {
        checkOpen();
        super.clear();
    }
}
