/*
 * A one-argument callback bound to a state (QrLoginContent mode 0, kind 13): the value it is given
 * becomes the state's value. Bound to two states, it is a click of the config page's overview
 * (LoginSettingsScreen): 音源信息 (6) opens or closes the plugin's info card and closes the
 * platform picker; 平台 (7) opens or closes the picker and closes the card; 重置配置 (8) asks for
 * the reset unless one runs; 扫码登录 (9) opens the QR login with a fresh code.
 */
package unnamed;

import kotlin.Unit;

public final class ActionHandler implements ComposableFunction, Action {
    public final MutableState state;
    public final MutableState other;
    public final int kind;

    public ActionHandler(MutableState state, int kind) {
        this(state, null, kind);
    }

    public ActionHandler(MutableState state, MutableState other, int kind) {
        this.state = state;
        this.other = other;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6:
            case 7:
                // The card and the picker take turns: the one clicked toggles, the other closes.
                this.other.setValue(Boolean.FALSE);
                this.state.setValue(!(Boolean) this.state.getValue());
                break;
            case 8:
                if (!(Boolean) this.state.getValue()) {
                    this.other.setValue(Boolean.TRUE);
                }
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                this.other.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
