/*
 * A one-argument callback over a captured state, chosen by kind: kind 26 writes the
 * typed text into the state (the rename card's name) and kind 27 writes whether the field has the
 * focus (a Flag, or a Boolean); kinds 2 to 5 write whether the account page's card (2), its retry (3),
 * back (4) or reload (5) button has the focus.
 */
package unnamed;

import kotlin.Unit;

public final class StateCallback implements ValueCallback {
    public final Object state;
    public final int kind;

    public StateCallback(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object value) {
        MutableState<Object> target = (MutableState<Object>) this.state;
        switch (this.kind) {
            case 26:
                target.setValue(value);
                return Unit.INSTANCE;
            case 27:
                target.setValue(value instanceof Flag ? ((Flag) value).isSet() : Boolean.TRUE.equals(value));
                return Unit.INSTANCE;
            case 2:
            case 3:
            case 4:
            case 5:
                target.setValue(((Flag) value).hasFocus);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StateCallback kind " + this.kind);
        }
    }
}
