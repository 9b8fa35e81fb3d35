/*
 * Stand-in (see Composer): the empty modifier a chain starts from.
 */
package unnamed;

public final class BaseModifiers {
    public static final Modifier DEFAULT = Modifier.Companion;

    private BaseModifiers() {
    }
}
