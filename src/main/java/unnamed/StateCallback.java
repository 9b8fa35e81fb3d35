/*
 * A callback over a captured state, chosen by kind. Kind 2 is the progress writer of a
 * subscription sync: PluginManager reports each finished source as (done, total, name), and the
 * message state shows "正在同步订阅 done/total：name". As a one-argument callback, kind 26 writes the
 * typed text into the state (the rename card's name) and kind 27 writes whether the field has the
 * focus (a Flag, or a Boolean); kinds 2 to 5 write whether the account page's card (2), its retry (3),
 * back (4) or reload (5) button has the focus.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class StateCallback implements Function3<Object, Object, Object, Object>, ValueCallback {
    public final Object state;
    public final int kind;

    public StateCallback(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object done, Object total, Object name) {
        switch (this.kind) {
            case 2: {
                @SuppressWarnings("unchecked")
                StateCell<String> message = (StateCell<String>) this.state;
                message.setValue("正在同步订阅 " + done + "/" + total + "：" + name);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("StateCallback kind " + this.kind);
        }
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
