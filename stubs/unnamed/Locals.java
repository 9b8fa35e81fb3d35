/*
 * Part of the UI toolkit stand-in (see Composer): the default value of a composition local, used
 * where no provider above gives it one.
 */
package unnamed;

public final class Locals {
    /** The density local (DensityKey's), under the player screens' name. */
    public static final CompositionLocal density = DensityKey.localDensity;

    private Locals() {
    }

    /** A composition local key that knows its default value. */
    public interface Key {
        Object defaultValue();
    }

    public static Object defaultOf(Object local) {
        if (local instanceof Key) {
            return ((Key) local).defaultValue();
        }
        return null;
    }
}
