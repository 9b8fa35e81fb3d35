/*
 * Stand-in for the UI toolkit's key event (see Composer): what key handlers of nodes receive, the
 * Android key event inside (under both names its callers read).
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public final KeyEvent event;
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent event) {
        this.event = event;
        this.nativeKeyEvent = event;
    }
}
