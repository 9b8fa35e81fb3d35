/*
 * An action whose behaviour depends on mode. Mode 0 sets the boolean state to false and returns
 * Unit; any other mode runs the Action held in the state.
 */
package unnamed;

import kotlin.Unit;

public final class ResetOrInvokeAction implements Action {
    public final int mode;
    public final MutableState stateHolder;

    public ResetOrInvokeAction(MutableState stateHolder, int mode) {
        this.mode = mode;
        this.stateHolder = stateHolder;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default: {
                // Runs the action currently held in the state, if any.
                Action value = (Action) this.stateHolder.getValue();
                if (value != null) {
                    value.invoke();
                }
                // Returns TRUE even when the state held null and nothing ran.
                return Boolean.TRUE;
            }
        }
    }
}
