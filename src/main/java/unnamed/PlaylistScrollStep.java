/*
 * PlaylistReorderJob's step that brings a playlist card into view: the home list to the
 * playlists shelf (the shelf's index plus one: the hero card comes first) and the shelf's row to
 * the card.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PlaylistScrollStep implements Action {
    public final HomePageFocus focus;
    public final int sectionIndex;
    public final int itemIndex;
    public final ListScrollState rowState;

    public PlaylistScrollStep(HomePageFocus focus, int sectionIndex, int itemIndex, ListScrollState rowState,
            Continuation continuation) {
        this.focus = focus;
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
        this.rowState = rowState;
    }

    @Override
    public Object invoke() {
        focus.list.scrollTo(sectionIndex + 1, 0);
        if (itemIndex >= 0) {
            rowState.scrollTo(itemIndex, 0);
        }
        return Unit.INSTANCE;
    }
}
