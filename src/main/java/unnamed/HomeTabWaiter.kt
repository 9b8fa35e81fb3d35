/*
 * Polls a tab for up to four frames until it is enabled, then falls back to navigating to the
 * activity's route or locking the focus owner.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import tv.prism.MainActivity
import unnamed.Callback3
import unnamed.FocusOwner
import unnamed.FocusOwner as FocusOwnerImpl

suspend fun LibraryState.waitForHomeTab(
    activity: MainActivity,
    tabs: TabRegistry,
) {
    // failures of the scroll are ignored
    runCatching { listState.scrollToItem(0) }
    repeat(4) {
        withFrameNanos { }
        val state = tabs.find("home") as Callback3?
        if (state != null && Callback3.requestFocus(state)) return
    }
    navigate(activity.screenRoute)
}

suspend fun FocusOwner.waitForTab(
    tabs: Map<String, *>,
    key: String,
) {
    repeat(4) {
        withFrameNanos { }
        // The lookup runs again each frame, so a tab that appears later is still found.
        if (Callback3.requestFocus(lookupTab(key, tabs) as Callback3?)) return
    }
    (this as FocusOwnerImpl).setLocked(4, true)
}
