/*
 * Stand-in for the UI toolkit's empty box layout (see Composer): a node with the modifier and no
 * content, as a Spacer.
 */
package unnamed;

public final class LayoutBox {
    private LayoutBox() {
    }

    public static void place(Modifier modifier, Composer composer, int changed) {
        Spacers.spacer(composer, modifier);
    }
}
