/*
 * Stand-in for the UI toolkit's key value (what a key event's key is compared with): it wraps the
 * toolkit's key code, which CoroutineLauncher.keyOf makes from an Android key code. Two keys are
 * equal when their codes are. The key constants a list's key handler compares with (KeyEventHandler5)
 * are key values of the same form; KEY_SELECT is the key that backs out of a list like BACK does
 * (escape), since OK reaches the confirm keys.
 */
package unnamed;

public final class Color3 {
    public final long key;
    /** The key code under the name the MV screen's key handler (KeyEventHandler4) reads it by. */
    public final long value;

    /** The keys the MV screen's key handler compares with. */
    public static final long BACK = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_BACK);
    public static final long ESCAPE = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_ESCAPE);
    public static final long UP = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_UP);
    public static final long DOWN = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long LEFT = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long RIGHT = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_RIGHT);

    /** The held arrow that moves a seek forward (RIGHT), as the MV screen's held-key watcher (LongPressWatcher) compares it. */
    public static final Color3 Forward = new Color3(RIGHT);

    public static final long KEY_SELECT = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_ESCAPE);
    public static final long KEY_BACK = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_BACK);
    /** The key that closes a picker (KeyEventLambda's key branch): BACK. */
    public static final long targetKey = KEY_BACK;
    /** The counterpart of KEY_BACK that steps a list's selection forward (KeyNavigationHandler2). */
    public static final long KEY_FORWARD = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_FORWARD);
    public static final long KEY_UP = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_UP);
    public static final long KEY_DOWN = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long KEY_LEFT = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long KEY_RIGHT = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_RIGHT);

    /** The keys that the key handlers compare with (CoroutineLauncher.keyOf of an Android key code). */
    public static final long DISMISS = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_BACK);
    public static final long SELECT = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_CENTER);
    /** The key that opens the MV screen's settings panel (KeyEventHandler4's "Select"; OK plays and pauses there): MENU. */
    public static final long MENU = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_MENU);
    public static final long CONFIRM = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_ENTER);

    /**
     * The keys a detail page's list handler (ActivityKeyHandler) reacts to: TARGET_A takes the
     * focus back to the page header, TARGET_B to the artist's albums or the playing song's row.
     * Which keys the first commit meant is not known: page up and page down here.
     */
    public static final long TARGET_A = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_PAGE_UP);
    public static final long TARGET_B = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_PAGE_DOWN);

    /**
     * The keys the pages' step-back handlers (KeyEventHandler2) react to: the search page's takes
     * the focus from its results back to the top. Which keys the first commit meant is not known:
     * BACK here, the key that steps back.
     */
    public static final long STEP_BACK_KEY = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_BACK);
    public static final long RELOAD_KEY = STEP_BACK_KEY;

    /**
     * The key a home shelf's item handler reacts to (KeyEventHandler6, CrashTraceListPage's): UP, as
     * its moves show (the shelf above, or the top of the home when it is the first shelf).
     */
    public static final long selectKey = CoroutineLauncher.keyOf(android.view.KeyEvent.KEYCODE_DPAD_UP);

    /** The tab bar's keys (KeyNavigationHandler): f backs out (BACK), g and h step a tab back and on (LEFT, RIGHT). */
    public static final long f = KEY_BACK;
    public static final long g = KEY_LEFT;
    public static final long h = KEY_RIGHT;

    /** Whether a key value is the given key (KeyNavigationHandler's name). */
    public static boolean a(long key, long expected) {
        return key == expected;
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static boolean keysEqual(long first, long second) {
        return first == second;
    }

    public Color3(long key) {
        this.key = key;
        this.value = key;
    }

    /** Whether a key value is the given key. */
    public static boolean matches(long key, long expected) {
        return key == expected;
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
