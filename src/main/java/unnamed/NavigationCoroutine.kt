/*
 * Moves focus to the right element after navigating to a screen. On home it first tries to scroll
 * the library pager back to index 0. It then retries once per frame for up to 12 frames, giving up
 * as soon as the screen changes, an overlay opens or the validity check fails. Finally it falls
 * back to home focus nodes or the library's stored focus.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import tv.prism.MainActivity

suspend fun navigationCoroutine(
    screen: String,
    library: LibraryState,
    activity: MainActivity,
    config: Config,
    channel: Helper,
    flag: Boolean,
    primaryCallback: Callback2,
    filter: Playlist,
    label: String,
    secondaryCallback: Callback2,
    group: String,
    animState: ReadOnlyState<*>
) {
    if (screen == "home" && !library.loadingFlag.isSet() && library.pager.itemCount() > 0) {
        try {
            ListScrollState.scrollToIndex(0, library.pager)
        } catch (e: Throwable) {
            // Scrolling back to the start is best effort.
        }
    }
    var attempt = 0
    val maxAttempts = 12
    // Retry focusing once per frame while the same screen is still shown.
    while (attempt < maxAttempts) {
        // Suspends until the next frame so each attempt sees a newly laid-out tree. The frame time
        // is ignored.
        FrameClocks.monotonicFrameClock(coroutineContext).withFrameNanos { }
        if (!BitmapLoader.shouldAutoFocus(config, channel) || activity.currentScreen() != screen || activity.isOverlayOpen()) return
        val target = UiUtils.resolveFocusTarget(flag, library, primaryCallback, filter, label, secondaryCallback, group, activity, animState, screen)
        // A null target and a refused focus request both count as one used attempt.
        if (target != null && FocusUtils.requestFocus(target)) return
        attempt++
    }
    if (!BitmapLoader.shouldAutoFocus(config, channel)) return
    // The || short-circuits, so the general home focus is requested only if the header request
    // fails.
    if (screen == "home" && activity.currentScreen() == "home" && !activity.isOverlayOpen() &&
        (FocusUtils.requestFocus(library.homeHeaderFocus) || FocusUtils.requestFocus(library.homeFocus))) return
    // This last-resort restore is skipped if the user has left the screen or opened an overlay in
    // the meantime.
    if (activity.currentScreen() == screen && !activity.isOverlayOpen()) library.restoreFocus(activity.currentScreen())
}
