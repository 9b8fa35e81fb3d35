/*
 * Handles one key event for a single media entry. Only an event whose type code from
 * Objects2.keyEventType is 2 and whose key matches Color3.selectKey is consumed. On a match it
 * records the session id and media index as the pending item, cancels any job held in jobState and
 * raises the loading flag. It then either launches a NextItemLoader in the scope, or, when
 * Callback3.canPlay is false, clears the pending item and hands off to HomeSectionsKt to try
 * another item or reset loading. All mutable state lives in the MutableState holders passed in, so
 * every handler built over the same holders shares it.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

import android.view.KeyEvent;

import java.util.List;
import java.util.Map;

public final class KeyEventHandler6 implements ValueCallback {
    public final String sessionId;
    public final int mediaIndex;
    public final Callback3 callback;
    /**
     * Count of further attempts. The fallback passes remaining - 1 on to playItemAt, and at zero
     * it calls resetLoadJob instead.
     */
    public final int remaining;
    public final CoroutineScope scope;
    public final MutableState itemState;
    public final MutableState jobState;
    public final MutableState loadingState;
    public final List sectionList;
    public final List itemList;
    public final Map itemMap;
    public final HomePageFocus focus;
    public final MutableState pageState;
    public final MutableState tokenState;
    public final Action action;
    public final MutableState filterState;

    public KeyEventHandler6(String sessionId, int mediaIndex, Callback3 callback, int remaining, CoroutineScope scope,
            MutableState itemState, MutableState jobState, MutableState loadingState, List sectionList,
            List itemList, Map itemMap, HomePageFocus focus, MutableState pageState, MutableState tokenState,
            Action action, MutableState filterState) {
        this.sessionId = sessionId;
        this.mediaIndex = mediaIndex;
        this.callback = callback;
        this.remaining = remaining;
        this.scope = scope;
        this.itemState = itemState;
        this.jobState = jobState;
        this.loadingState = loadingState;
        this.sectionList = sectionList;
        this.itemList = itemList;
        this.itemMap = itemMap;
        this.focus = focus;
        this.pageState = pageState;
        this.tokenState = tokenState;
        this.action = action;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent event = ((KeyEventHolder) obj).nativeKeyEvent;
        event.getClass();
        // Any other event type or key returns FALSE without touching any state.
        if (Objects2.keyEventType(event) != 2) {
            return Boolean.FALSE;
        }
        if (!Color3.keysEqual(CoroutineLauncher.keyOf(event.getKeyCode()), Color3.selectKey)) {
            return Boolean.FALSE;
        }
        Integer valueOf = Integer.valueOf(mediaIndex);
        String sessionId = this.sessionId;
        InputMethodState newState = new InputMethodState(sessionId, valueOf);
        List sections = HomeSectionsKt.sections;
        MutableState itemState = this.itemState;
        // The pending item is set before the previous job is cancelled. On the unplayable path it
        // is cleared to null again a few steps later.
        itemState.setValue(newState);
        MutableState jobState = this.jobState;
        // Only a non-null job is cancelled. The cancelled reference stays in jobState until
        // something stores a replacement.
        Job job = (Job) jobState.getValue();
        if (job != null) {
            job.cancel(null);
        }
        MutableState loading = this.loadingState;
        HomeSectionsKt.setFlag(loading, true);
        Callback3 callback3 = this.callback;
        boolean canPlay = Callback3.canPlay(callback3);
        MutableState filter = this.filterState;
        // This is the unplayable path: the pending item is cleared and loading is dropped. With
        // remaining 2, playItemAt gets 1 and a start of 0; with remaining 0, resetLoadJob runs
        // instead.
        if (!canPlay) {
            itemState.setValue(null);
            loading.setValue(Boolean.FALSE);
            int remaining = this.remaining;
            if (remaining > 0) {
                List sectionList = this.sectionList;
                List itemList = this.itemList;
                Map itemMap = this.itemMap;
                HomePageFocus focus = this.focus;
                CoroutineScope scope = this.scope;
                MutableState pageState = this.pageState;
                MutableState tokenState = this.tokenState;
                Action action = this.action;
                HomeSectionsKt.focusSection(sectionList, itemList, itemMap, focus, scope, jobState, loading,
                        pageState, tokenState, action, filter, remaining - 1, 0);
            } else {
                CoroutineScope scope = this.scope;
                HomePageFocus focus = this.focus;
                MutableState tokenState = this.tokenState;
                MutableState pageState = this.pageState;
                HomeSectionsKt.resetFocus(scope, pageState, jobState, tokenState, loading, focus);
            }
        } else {
            HomePageFocus focus = this.focus;
            int remaining = this.remaining;
            Action action = this.action;
            CoroutineScope scope = this.scope;
            NextItemLoader nextItemLoader = new NextItemLoader(focus, remaining, action, filter, loading, null);
            // The launched job is kept in jobState, which is the handle the next matching press
            // cancels near the top of this method.
            jobState.setValue(CoroutineLauncher.launch(scope, null, null, nextItemLoader, 3));
        }
        // Both paths return TRUE, so a matching select key is always reported as handled.
        return Boolean.TRUE;
    }
}
