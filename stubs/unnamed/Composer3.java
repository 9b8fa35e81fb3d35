/*
 * Part of the UI toolkit stand-in (see Composer): the node updater under this name.
 */
package unnamed;

public final class Composer3 {
    private Composer3() {
    }

    public static void set(Object setter, Composer composer, Object value) {
        composer.apply(value, setter);
    }

    /** The updater's last step: nothing is left to do. */
    public static void flush(Composer composer) {
    }
}
