/*
 * A one-argument handler chosen by kind, holding one captured value. Kind 19 is the plugin page's
 * URL field click: it asks the captured focus requester to take the focus. Kind 11 is the key
 * handler of the update panel's back button (UpdatePageContent's QR page): UP moves the focus to the
 * captured requester (the close button). Kind 15 is the focus-properties block of the discover
 * page's "推荐" chip (ComposeLambda): UP goes to the captured requester. Kind 2 is that of a detail
 * page's button row (PlaybackScreenLambda kind 1): DOWN goes to the captured requester (the page's songs header).
 */
package unnamed;

import kotlin.Unit;

public final class NavigationLambda implements ValueCallback, KeyHandler {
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
            case 1:
                // The account page's play chip: the refresh chip comes after it.
                ((FocusNeighbors) value).setNext(this.captured);
                return Unit.INSTANCE;
            case 15:
                ((FocusOptions) value).setUp((Callback3) this.captured);
                return Unit.INSTANCE;
            case 2:
                ((FocusOptions) value).j((Callback3) this.captured);
                return Unit.INSTANCE;
            case 11:
                return UpdateKeys.down(value) == android.view.KeyEvent.KEYCODE_DPAD_UP
                        && ((Callback3) this.captured).requestFocus();
            default:
                throw new IllegalStateException("NavigationLambda kind " + this.kind);
        }
    }
}
