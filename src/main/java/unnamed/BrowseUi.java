/*
 * The browse screen of a ScreenModel (ComposeAction kind 1): its content composed in one node; no
 * file shows more of the screen, and nothing builds a ScreenModel.
 */
package unnamed;

public final class BrowseUi {
    private BrowseUi() {
    }

    public static void BrowseScreen(ScreenModel model, Object content, Composer composer, int changed) {
        Emit.container(Modifier.INSTANCE, content, composer, changed);
    }
}
