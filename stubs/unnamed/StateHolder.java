/*
 * Stand-in for the UI toolkit's state object (see Composer): holds one value; a read inside a
 * composable body records the running restart scope, and a write that the policy calls a change
 * invalidates every scope that read it, so those bodies (and only those) run again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public class StateHolder<T> extends StateCell<T> implements MutableState<T>, MutableStateValue<T>, AnimatedColor, MutableValue<T>, StateValue<T>, MutableState1<T>, MutableFlagState<T>, MutableValueState<T>, EditableState<T>, AnimatedValueState<T>, BooleanState<T> {
    private T value;
    public final EqualityPolicy policy;
    final HashSet<ScopeUpdate> readers = new HashSet<>();

    public StateHolder(T value, EqualityPolicy policy) {
        super(null);
        this.value = value;
        this.policy = policy == null ? EqualityPolicy.DEFAULT : policy;
    }

    public StateHolder(T value) {
        this(value, EqualityPolicy.DEFAULT);
    }

    @Override
    public T getValue() {
        Composer.recordRead(this, readers);
        return value;
    }

    @Override
    public void setValue(T next) {
        if (policy.equivalent(value, next)) {
            return;
        }
        value = next;
        for (ScopeUpdate scope : new ArrayList<>(readers)) {
            scope.invalidate();
        }
    }

    public T component1() {
        return getValue();
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
