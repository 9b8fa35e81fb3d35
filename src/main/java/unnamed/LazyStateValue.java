/*
 * Keeps a derived state current by recomputing it from the holder's current key pair on every
 * read. updateState maps the pair's second element to the new value. It then updates the existing
 * state, using the mapped first element as target, when the holder is set, or creates the state
 * otherwise.
 */
package unnamed;

public final class LazyStateValue implements ReadOnlyState {
    public final StateHolderBase stateHolder;
    public final StateFactory stateFactory;
    public ValueCallback initialValueProvider;
    public ValueCallback valueProvider;

    public LazyStateValue(StateHolderBase stateHolder, StateFactory stateFactory, ValueCallback initialValueProvider, ValueCallback valueProvider) {
        this.stateHolder = stateHolder;
        this.stateFactory = stateFactory;
        this.initialValueProvider = initialValueProvider;
        this.valueProvider = valueProvider;
    }

    public final void updateState(ObjectPair objectPair, Object obj, Transaction transaction) {
        Object currentValue = this.valueProvider.invoke(objectPair.second);
        if (this.stateHolder.holder.isSet()) {
            Object target = this.valueProvider.invoke(objectPair.first);
            this.stateFactory.setValue(target, currentValue, (ValueHolder) this.initialValueProvider.invoke(objectPair));
            return;
        }
        this.stateFactory.create(currentValue, (ValueHolder) this.initialValueProvider.invoke(objectPair), obj, transaction);
    }

    @Override
    public final Object getValue() {
        // Each read refreshes first, so getValue reflects the holder's current key pair.
        updateState(this.stateHolder.holder.currentKey(), null, null);
        return this.stateFactory.state.getValue();
    }
}
