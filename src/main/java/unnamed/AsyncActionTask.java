/*
 * The home page's effect on its selected key (HomeSectionsKt): the item of that key gets the
 * focus in the shelf that holds it (HomeFocusTasks.focusSelectedKey).
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AsyncActionTask implements Callback2 {
    public final Action hideFlag;
    public final java.util.List sections;
    public final HomePageFocus focus;
    public final MutableState keyState;
    public final ReadOnlyState enabledState;

    public AsyncActionTask(Action hideFlag, java.util.List sections, HomePageFocus focus, MutableState keyState,
            ReadOnlyState enabledState, Continuation continuation) {
        this.hideFlag = hideFlag;
        this.sections = sections;
        this.focus = focus;
        this.keyState = keyState;
        this.enabledState = enabledState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return HomeFocusTasks.focusSelectedKey(hideFlag, sections, focus, keyState, enabledState, (Continuation) continuation);
    }
}
