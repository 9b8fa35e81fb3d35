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

    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }
}
