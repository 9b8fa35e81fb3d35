/*
 * Object helpers the program calls: null-safe equality under its several names, identity, string
 * joining, the failure for a late-set property read before it was set, and the type of a key
 * event (down or up).
 */
package unnamed;

import android.view.KeyEvent;
import java.util.Objects;
import kotlin.UninitializedPropertyAccessException;

public final class Objects2 {
    private Objects2() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean same(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equalsSafe(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equalValues(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equalTo(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean nullSafeEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean sameId(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** True only when both are the one object. */
    public static boolean isSameRef(Object a, Object b) {
        return a == b;
    }

    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    public static <T> T requireNonNull(T value) {
        return Objects.requireNonNull(value);
    }

    /** The text of second followed by first (the callers pass the tail first). */
    public static String concat(Object tail, String head) {
        return head + tail;
    }

    /** A late-set property was read before it was set. */
    public static void fail(String property) {
        throw new UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }

    /** The type of a key event: 2 when the key goes down, 1 when it comes up, 0 otherwise. */
    public static int keyEventType(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    public static int eventType(KeyEvent event) {
        return keyEventType(event);
    }

    public static int action(KeyEvent event) {
        return keyEventType(event);
    }

    public static int getKeyAction(KeyEvent event) {
        return keyEventType(event);
    }
}
