/*
 * Puts a screen's remembered states back to their start. Kind 3 (the home page): the selected
 * key to none and the flag to false. Kind 4 (a drag on the MV seek bar given up): the dragging
 * flag (first) to false and the dragged-to position (second) to none.
 */
package unnamed;

import kotlin.Unit;

public final class StateResetAction implements Action {
    public final MutableState keyState;
    public final MutableState flagState;
    public final int kind;

    public StateResetAction(MutableState keyState, MutableState flagState, int kind) {
        this.keyState = keyState;
        this.flagState = flagState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 4) {
            keyState.setValue(Boolean.FALSE);
            flagState.setValue(null);
            return Unit.INSTANCE;
        }
        keyState.setValue(null);
        flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
