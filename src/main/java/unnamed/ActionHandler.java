/*
 * A one-argument callback bound to a state (QrLoginContent mode 0, kind 13): the value it is given
 * becomes the state's value.
 */
package unnamed;

import kotlin.Unit;

public final class ActionHandler implements ComposableFunction {
    public final MutableState state;
    public final int kind;

    public ActionHandler(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
