/*
 * Focus-change callback of the MV screen's buttons (MvPlayerKt: play, icon and more buttons; kinds
 * 16-18 name the button): writes whether the node is focused into the button's focused state,
 * which drives its focus animation.
 */
package unnamed;

import kotlin.Unit;

public final class FocusStateLambda implements ValueCallback {
    public final MutableState focusedState;
    public final int kind;

    public FocusStateLambda(MutableState focusedState, int kind) {
        this.focusedState = focusedState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        focusedState.setValue(((Flag) value).isFocused());
        return Unit.INSTANCE;
    }
}
