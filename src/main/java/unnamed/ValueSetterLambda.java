/*
 * Callback that sets a StateHolder's enabled flag to true only when value is false and provider
 * returns true; in every other case it sets false.
 */
package unnamed;

import kotlin.Unit;

public final class ValueSetterLambda extends BaseFactory implements ValueCallback {

    public final boolean value;
    public final Action provider;

    public ValueSetterLambda(boolean value, Action provider) {
        super(1);
        this.value = value;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object block) {
        StateHolder state = (StateHolder)block;
        // provider is not called when value is true. A null result throws NullPointerException on
        // unboxing.
        state.setEnabled(!value && (Boolean)provider.invoke());
        return Unit.INSTANCE;
    }
}
