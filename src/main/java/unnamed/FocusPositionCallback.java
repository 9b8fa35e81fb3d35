/*
 * Keeps where the update-all button was laid out (kind 3), for the two focus requesters around it.
 * (The toolkit stand-in lays nothing out, so nothing calls it there.)
 */
package unnamed;

import kotlin.Unit;

public final class FocusPositionCallback implements ValueCallback {
    public final Callback3 requester;
    public final Callback3 neighbour;
    public final int kind;
    public Object coordinates;

    public FocusPositionCallback(Callback3 requester, Callback3 neighbour, int kind) {
        this.requester = requester;
        this.neighbour = neighbour;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coordinates) {
        this.coordinates = coordinates;
        return Unit.INSTANCE;
    }
}
