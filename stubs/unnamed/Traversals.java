/*
 * Part of the UI toolkit stand-in (see Composer): a container composable (modifier, content) under
 * the name DispatchFunction2 restarts it by.
 */
package unnamed;

public final class Traversals {
    private Traversals() {
    }

    public static void traverseAll(Modifier modifier, Object content, Composer composer, int changed) {
        Emit.container(modifier, content, composer, changed);
    }
}
