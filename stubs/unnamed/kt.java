/*
 * Stand-in for two UI toolkit members under their short name: onGloballyPositioned (B), whose
 * callback gets a node's coordinates after layout (the stand-in lays nothing out, so it keeps the
 * chain and never calls back), and the Icon composable (c), a node without text.
 */
package unnamed;

public final class kt {
    private kt() {
    }

    public static Modifier B(Modifier modifier, ValueCallback onPositioned) {
        return modifier;
    }

    /** An image by its source (j): a node without text. */
    public static void j(Object source, Modifier modifier, Composer composer, int changed) {
        Emit.node(modifier, null);
    }

    public static void c(Object icon, Modifier modifier, long tint, Composer composer, int changed) {
        Emit.node(modifier, null);
    }
}
