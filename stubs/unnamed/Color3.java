/*
 * Stand-in for the UI toolkit's key value (what a key event's key is compared with): it wraps the
 * toolkit's key code, which CoroutineLauncher.keyOf makes from an Android key code. Two keys are
 * equal when their codes are.
 */
package unnamed;

public final class Color3 {
    public final long key;

    /** The keys that the key handlers compare with (CoroutineLauncher.keyOf of an Android key code). */
    public static final long DISMISS = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_BACK);
    public static final long SELECT = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_CENTER);
    public static final long CONFIRM = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_ENTER);

    /** The key a home shelf's item handler reacts to (KeyEventHandler6): SELECT. */
    public static final long selectKey = SELECT;

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static boolean keysEqual(long first, long second) {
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
