/*
 * Sets a screen state when run, by kind: 27 clears a pending removal (null), 28 opens a sheet
 * (true), 29 closes it (false).
 */
package unnamed;

import kotlin.Unit;

public final class ScreenStateSetter implements u11 {
    public final MutableState state;
    public final int kind;

    public ScreenStateSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 27:
                state.setValue(null);
                break;
            case 28:
                state.setValue(Boolean.TRUE);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
