/*
 * Small composables and helpers the screens share. showLoadingText shows a page's status line
 * (loading, a failure or the empty-page hint) as one text node; an empty text shows nothing.
 */
package unnamed;

public final class PlayerUtils {
    private PlayerUtils() {
    }

    public static void showLoadingText(String text, Composer composer, int changed) {
        if (text != null && !text.isEmpty()) {
            Emit.node(Modifier.INSTANCE.then(new TextElement(text)), null);
        }
    }
}
