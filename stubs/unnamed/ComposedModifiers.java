/*
 * Part of the UI toolkit stand-in (see Composer): materializing a modifier, under this name too.
 */
package unnamed;

public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    /** The theme's default focus/press indication (the stand-in draws none). */
    public static final Object defaultIndication = new Object();

    public static ModifierChain materialize(Composer composer, Modifier modifier) {
        return ModifierNodes.materialize(composer, modifier);
    }

    /** A modifier built per place by factory (modifier, composer, changed): the stand-in keeps the modifier as given. */
    public static Modifier composed(Modifier modifier, Object factory) {
        return modifier;
    }

    /** Draws behind the content (the stand-in draws nothing; the block is kept on the chain). */
    public static Modifier drawBehind(Modifier modifier, Object block) {
        return ModifierNodes.drawBehind(modifier, block);
    }
}
