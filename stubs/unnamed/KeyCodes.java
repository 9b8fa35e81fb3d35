/*
 * Stand-in for the UI toolkit's key constants and their comparison (see Composer): a key is the
 * value CoroutineLauncher.keyOf makes from an Android key code, and two keys match when equal.
 * FORWARD and BACKWARD are the keys that step a scrolled panel on and back (KeyRepeatHandler):
 * DOWN and UP on the remote.
 */
package unnamed;

public final class KeyCodes {
    public static final long FORWARD = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long BACKWARD = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_UP);

    private KeyCodes() {
    }

    public static boolean matches(long key, long other) {
        return key == other;
    }
}
