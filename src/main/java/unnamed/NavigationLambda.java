/*
 * A one-argument handler chosen by kind, holding one captured value. Kind 19 is the plugin page's
 * URL field click: it asks the captured focus requester to take the focus.
 */
package unnamed;

import kotlin.Unit;

public final class NavigationLambda implements ValueCallback {
    public final Object captured;
    public final int kind;

    public NavigationLambda(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 19:
                Callback3.request((Callback3) this.captured);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("NavigationLambda kind " + this.kind);
        }
    }
}
