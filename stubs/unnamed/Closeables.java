/*
 * Stand-in for the UI toolkit's modifier materialization (see Composer): a modifier chain is
 * resolved against the composer before a node takes it. The stand-in's modifiers need no
 * resolving, so materialize returns the chain as it is.
 */
package unnamed;

public final class Closeables {
    private Closeables() {
    }

    public static Modifier materialize(Object composer, Modifier modifier) {
        return modifier;
    }
}
