/*
 * Part of the UI toolkit stand-in (see Composer): materializing a modifier, under this name too.
 */
package unnamed;

public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    public static ModifierChain materialize(Composer composer, Modifier modifier) {
        return ModifierNodes.materialize(composer, modifier);
    }
}
