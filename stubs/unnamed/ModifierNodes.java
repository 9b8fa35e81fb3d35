/*
 * Part of the UI toolkit stand-in (see Composer): materializing a modifier for a node (no composed
 * modifiers exist in the stand-in, so the chain is taken as it is).
 */
package unnamed;

public final class ModifierNodes {
    private ModifierNodes() {
    }

    public static ModifierChain materialize(Composer composer, Modifier modifier) {
        return modifier instanceof ModifierChain ? (ModifierChain) modifier : new ModifierChain(Modifier.Companion, modifier);
    }
}
