/*
 * Stand-in for the UI toolkit's derived state: a state whose value is computed by a function of
 * other states. The stand-in computes it on every read, so it is never stale, and the states the
 * function reads are reported as read by whoever reads this one.
 */
package unnamed;

public final class DerivedStateKey<T> implements ReadOnlyState<T> {
    public final kotlin.jvm.functions.Function0<?> calculation;

    public DerivedStateKey(kotlin.jvm.functions.Function0<?> calculation) {
        this.calculation = calculation;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        return (T) calculation.invoke();
    }
}
