/*
 * Stand-in for the UI toolkit's Text composable as the Java and Kotlin screens call it (see
 * Composer): the first argument is the text, a Modifier argument is the node's modifier, and the
 * style, size, colour, line and mask arguments are taken and not drawn (the stand-in draws
 * nothing). It emits one node that shows the text.
 */
package unnamed;

public final class TextComposable {
    private TextComposable() {
    }

    public static void text(Object... args) {
        Object text = args.length > 0 ? args[0] : null;
        Modifier modifier = Modifier.INSTANCE;
        for (int i = 1; i < args.length; i++) {
            if (args[i] instanceof Modifier) {
                modifier = (Modifier) args[i];
                break;
            }
        }
        Emit.node(modifier.then(new TextElement(text == null ? null : text.toString())), null);
    }
}
