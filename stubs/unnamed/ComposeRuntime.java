/*
 * Part of the UI toolkit stand-in (see Composer): the key hash of the running place and the error of
 * an applier that is not the UI tree's.
 */
package unnamed;

public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    public static long currentKeyHash(Composer composer) {
        return composer.compositeKeyHashCode;
    }

    /** A graphics layer set by block: the stand-in draws no layer, so the chain is kept. */
    public static Modifier graphicsLayer(Modifier modifier, Object block) {
        return modifier;
    }

    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }
}
