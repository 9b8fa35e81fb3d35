/*
 * The keys of one theme card in the appearance page's row (PlaylistPageRenderer kind 2): LEFT and
 * RIGHT move the focus to the card before or after it (none past the ends), UP to the requester
 * above the row, DOWN to the one below it.
 */
package unnamed;

import android.view.KeyEvent;
import java.util.List;

public final class CardKeyNavigator implements ValueCallback {
    public final int index;
    public final List requesters;
    public final Callback3 above;
    public final Callback3 below;

    public CardKeyNavigator(int index, List requesters, Callback3 above, Callback3 below) {
        this.index = index;
        this.requesters = requesters;
        this.above = above;
        this.below = below;
    }

    @Override
    public Object invoke(Object event) {
        KeyEvent e = ((KeyEventHolder) event).nativeKeyEvent;
        if (e.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (e.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return index > 0 && ((Callback3) requesters.get(index - 1)).requestFocus();
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return index + 1 < requesters.size() && ((Callback3) requesters.get(index + 1)).requestFocus();
            case KeyEvent.KEYCODE_DPAD_UP:
                return above.requestFocus();
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return below.requestFocus();
            default:
                return false;
        }
    }
}
