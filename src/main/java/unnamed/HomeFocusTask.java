/*
 * The home page's focus restore (HomeSectionsKt.resetFocus launches kind 4): runs
 * HomePageFocus.runTimed(kind) of TimedSequence.kt — the nav bar settles, then the hero card
 * takes the focus unless the update card, the body or the player holds it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class HomeFocusTask implements Callback2 {
    public final HomePageFocus focus;
    public final int kind;

    public HomeFocusTask(HomePageFocus focus, Continuation continuation, int kind) {
        this.focus = focus;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return TimedSequenceKt.runTimed(focus, kind, (Continuation) continuation);
    }
}
