/*
 * The home page's retry of a focus move into a shelf (HomeSectionsKt.focusSection): the item
 * gets the focus once its row is there (HomeFocusTasks.focusSectionItem).
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

public final class TimedSequence implements Callback2 {
    public final HomePageFocus focus;
    public final int sectionIndex;
    public final List requesters;
    public final int index;
    public final Action hideFlag;
    public final ReadOnlyState enabledState;
    public final ListScrollState sectionState;
    public final MutableState indexState;

    public TimedSequence(HomePageFocus focus, int sectionIndex, List requesters, int index, Action hideFlag,
            ReadOnlyState enabledState, ListScrollState sectionState, MutableState indexState, Continuation continuation) {
        this.focus = focus;
        this.sectionIndex = sectionIndex;
        this.requesters = requesters;
        this.index = index;
        this.hideFlag = hideFlag;
        this.enabledState = enabledState;
        this.sectionState = sectionState;
        this.indexState = indexState;
    }

    /** The (focus, continuation, kind) form CaseTask kind 4 launches: no section or requesters. */
    public TimedSequence(HomePageFocus focus, Continuation continuation, int kind) {
        this(focus, 0, java.util.Collections.emptyList(), 0, null, null, null, null, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return HomeFocusTasks.focusSectionItem(sectionIndex, requesters, index, hideFlag, enabledState, sectionState,
                indexState, (Continuation) continuation);
    }
}
