/*
 * Composable lambda that renders one of two screens for a ScreenModel.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Renders one of two screens, chosen by {@code flags}.
 */
public final class ComposeAction implements Function2 {
    public final int flags;
    public final ScreenModel model;
    public final ComposableLambda content;
    public final int mask;

    public ComposeAction(ScreenModel model, ComposableLambda content, int mask, int flags) {
        this.flags = flags;
        this.model = model;
        this.content = content;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer) p0;
        // A flags value of 0 selects AuthorScreen, and any other value selects BrowseScreen. Both
        // get the same model and content, with the stored mask ORed with 1 and passed through
        // Ints.changedFlags.
        switch (flags) {
            case 0:
                MusicSourceUi.AuthorScreen(model, content, composer, Ints.changedFlags(mask | 1));
                return Unit.INSTANCE;
            default:
                BrowseUi.BrowseScreen(model, content, composer, Ints.changedFlags(mask | 1));
                return Unit.INSTANCE;
        }
    }

}
