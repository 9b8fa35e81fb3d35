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
}
