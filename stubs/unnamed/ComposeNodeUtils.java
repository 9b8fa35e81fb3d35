/*
 * Part of the UI toolkit stand-in (see Composer): the node updater under this name.
 */
package unnamed;

public final class ComposeNodeUtils {
    private ComposeNodeUtils() {
    }

    public static void set(Object setter, Composer composer, Object value) {
        composer.apply(value, setter);
    }

    /** A key of two values (a row's index and id). */
    static KeyPair pairOf(Object first, Object second) {
        return new KeyPair(first, second);
    }
}
