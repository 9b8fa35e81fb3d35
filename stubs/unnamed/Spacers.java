/*
 * Stand-in for the UI toolkit's Spacer (see Composer): an empty node that only takes room; the
 * stand-in keeps it in the tree with its modifier and shows nothing.
 */
package unnamed;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Object composer, Modifier modifier) {
        Emit.node(modifier, null);
    }
}
