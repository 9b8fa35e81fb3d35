/*
 * Keeps where a button was laid out, for the focus requester that brings the focus to it: a button
 * of the plugin settings page (kind 17), a subscription group's header or manage button (kinds 16
 * and 18, each for the other one's requester). (The toolkit stand-in lays nothing out, so nothing
 * calls it there.)
 */
package unnamed;

import kotlin.Unit;

public final class PositionCallback implements ValueCallback {
    public final Callback3 requester;
    public final int kind;
    public Object coordinates;

    public PositionCallback(Callback3 requester, int kind) {
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coordinates) {
        this.coordinates = coordinates;
        return Unit.INSTANCE;
    }
}
