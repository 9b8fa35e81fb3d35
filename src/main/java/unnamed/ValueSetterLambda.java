/*
 * Callback that sets the focus properties' canFocus flag to true only when value is false and provider
 * returns true; in every other case it sets false.
 */
package unnamed;

import kotlin.Unit;

public final class ValueSetterLambda extends kotlin.jvm.internal.Lambda<Object> implements ValueCallback {

    public final boolean value;
    public final Action provider;

    public ValueSetterLambda(boolean value, Action provider) {
        super(1);
        this.value = value;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object block) {
        FocusNeighbors state = (FocusNeighbors)block;
        // provider is not called when value is true. A null result throws NullPointerException on
        // unboxing.
        state.setCanFocus(!value && (Boolean)provider.invoke());
        return Unit.INSTANCE;
    }
}
