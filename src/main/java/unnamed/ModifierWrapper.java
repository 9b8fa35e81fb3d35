/*
 * Exposes a single modifier element holding an owner, and implements fold, chaining and the
 * predicate check over just this element.
 */
package unnamed;

public final class ModifierWrapper implements Modifier {
    public final RequestContext owner;

    public ModifierWrapper(RequestContext owner) {
        this.owner = owner;
    }

    @Override
    public final Object c(Callback2 operation, Object initial) {
        // Folding one element applies the operation once, with this as the element.
        return operation.invoke(initial, this);
    }

    @Override
    public final Modifier h(Modifier other) {
        return ModifierChain.join(this, other);
    }

    @Override
    public final boolean i(ValueCallback predicate) {
        // A null predicate result throws NullPointerException when unboxed.
        return (Boolean) predicate.invoke(this);
    }
}
