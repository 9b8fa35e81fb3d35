/*
 * Moves focus to the right element after navigating to a screen. On home it first tries to scroll
 * the library pager back to index 0. It then retries once per frame for up to 12 frames, giving up
 * as soon as the screen changes, an overlay opens or the validity check fails. Finally it falls
 * back to home's focus place or the library's stored focus.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import tv.prism.MainActivity

/** navigationCoroutine as a coroutine body that SectionNavigator launches (the completion is unused). */
class NavigationCoroutine(
    private val screen: String,
    private val library: LibraryState,
    private val activity: MainActivity,
    private val config: Config,
    private val channel: Helper,
    private val flag: Boolean,
    private val primaryCallback: Callback2?,
    private val filter: Playlist?,
    private val label: String?,
    private val secondaryCallback: Callback2?,
    private val group: String?,
    private val animState: ReadOnlyState<*>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = navigationCoroutine(
        screen, library, activity, config, channel, flag, primaryCallback, filter, label, secondaryCallback, group, animState
    )
}

suspend fun navigationCoroutine(
    screen: String,
    library: LibraryState,
    activity: MainActivity,
    config: Config,
    channel: Helper,
    flag: Boolean,
    primaryCallback: Callback2?,
    filter: Playlist?,
    label: String?,
    secondaryCallback: Callback2?,
    group: String?,
    animState: ReadOnlyState<*>?
) {
    if (screen == "home" && !library.isLoading() && library.homeList.firstVisibleIndex > 0) {
        try {
            ListScrollState.scrollToIndex(0, library.homeList)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Scrolling back to the start is best effort.
        }
    }
    var attempt = 0
    val maxAttempts = 12
    // Retry focusing once per frame while the same screen is still shown.
    while (attempt < maxAttempts) {
        // The first attempt comes at once (the keys that follow may move the focus before a frame
        // does); later ones suspend until the next frame to see a newly laid-out tree.
        if (attempt > 0) FrameClocks.monotonicFrameClock(coroutineContext).withFrameNanos { }
        if (!BitmapLoader.shouldAutoFocus(config, channel) || activity.currentScreen() != screen || activity.isPlayerOpen()) return
        val target = BitmapLoader.entryFocus(flag, library, primaryCallback, filter, label, secondaryCallback, group, activity, animState, screen)
        // A null target and a refused focus request both count as one used attempt.
        if (target != null && Callback3.requestFocus(target)) return
        attempt++
    }
    if (!BitmapLoader.shouldAutoFocus(config, channel)) return
    if (screen == "home" && activity.currentScreen() == "home" && !activity.isPlayerOpen() &&
        Callback3.requestFocus(library.homeChannel)) return
    // This last-resort restore is skipped if the user has left the screen or opened an overlay in
    // the meantime.
    if (activity.currentScreen() == screen && !activity.isPlayerOpen()) library.restoreFocus(activity.currentScreen())
}
