/*
 * A key event as the UI toolkit hands it to key handlers: it carries the platform's KeyEvent.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHolder {
    public final KeyEvent nativeKeyEvent;

    public KeyEventHolder(KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }
}
