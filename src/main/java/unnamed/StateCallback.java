/*
 * A callback over a captured state, chosen by kind. Kind 2 is the progress writer of a
 * subscription sync: PluginManager reports each finished source as (done, total, name), and the
 * message state shows "正在同步订阅 done/total：name".
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class StateCallback implements Function3<Object, Object, Object, Object> {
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
}
