/*
 * ItemLoader's step that brings an item of a list into view before its focus requester is asked
 * (Checks.runWithTarget): the list is scrolled to the item's index. kind is the compiled lambda's
 * kind that ItemLoader picks by its variant (2 or 6); both scroll the same way here.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LoadRequest implements Action {
    public final ListScrollState state;
    public final int index;
    public final int kind;

    public LoadRequest(ListScrollState state, int index, Continuation continuation, int kind) {
        this.state = state;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.scrollTo(index, 0);
        return Unit.INSTANCE;
    }
}
