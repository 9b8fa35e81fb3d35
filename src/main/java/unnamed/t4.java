/*
 * Keeps where a group's header or manage button was laid out (kinds 16 and 18), for the focus
 * requester of the other one. (The toolkit stand-in lays nothing out, so nothing calls it there.)
 */
package unnamed;

import kotlin.Unit;

public final class t4 implements ValueCallback {
    public final Callback3 requester;
    public final int kind;
    public Object coordinates;

    public t4(Callback3 requester, int kind) {
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coordinates) {
        this.coordinates = coordinates;
        return Unit.INSTANCE;
    }
}
