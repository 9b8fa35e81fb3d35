/*
 * Stand-in for the UI toolkit's key value (what a key event's key is compared with): it wraps the
 * toolkit's key code, which CoroutineLauncher.keyOf makes from an Android key code. Two keys are
 * equal when their codes are.
 */
package unnamed;

public final class Color3 {
    public final long key;

    /** The keys the settings sheet reads (their codes made as CoroutineLauncher.keyOf makes them). */
    public static final long KEY_SELECT = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long KEY_BACK = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_BACK);
    public static final long KEY_UP = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_UP);
    public static final long KEY_DOWN = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long KEY_LEFT = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long KEY_RIGHT = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_RIGHT);

    /** Whether a key code is the given key's. */
    public static boolean matches(long keyCode, long key) {
        return keyCode == key;
    }

    /** The keys that the key handlers compare with (CoroutineLauncher.keyOf of an Android key code). */
    public static final long DISMISS = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_BACK);
    public static final long SELECT = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long CONFIRM = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_ENTER);

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public Color3(long key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color3 && ((Color3) other).key == key;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(key);
    }

    @Override
    public String toString() {
        return "Key(" + key + ")";
    }
}
