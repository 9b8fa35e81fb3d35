/*
 * A modifier element that holds an Action2 factory. c folds by passing initial and this element to
 * operation. h chains another Modifier through ModifierChain.join. i returns the predicate's result for this
 * element.
 */
package unnamed;

public final class ComposeModifier extends mi1 implements Modifier {
    public final Action2 factory;

    public ComposeModifier(Action2 factory) {
        this.factory = factory;
    }

    @Override
    public final Object c(Callback2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Modifier h(Modifier other) {
        return ModifierChain.join(this, other);
    }

    @Override
    public final boolean i(ValueCallback predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
