/*
 * Stand-in for the UI toolkit's mutable state cell: one value read and written through
 * getValue/setValue (value in Kotlin), replaced through update, and marked for another read
 * through invalidate. It is the toolkit's mutable state under another name (the MV screen's key
 * handler names it so), and the composition's state (StateHolder) is one.
 */
package unnamed;

public class StateCell<T> implements MutableState<T> {
    private volatile T value;

    public StateCell(T initial) { this.value = initial; }

    public StateCell() { this(null); }

    @Override
    public T getValue() { StateObservers.read(this); return value; }

    @Override
    public void setValue(T v) { value = v; StateObservers.written(this); }

    /** Replaces the value with next when it still holds expected, or in any case when expected is null. */
    public synchronized boolean update(Object expected, T next) {
        if (expected != null && expected != getValue()) return false;
        setValue(next);
        return true;
    }

    public void invalidate(Object scope, Object instance) { StateObservers.written(this); }

    public void invalidate() { StateObservers.written(this); }
}
