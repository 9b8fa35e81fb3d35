/*
 * Saves focus context before a screen refresh and restores it afterwards. A call with capture true
 * records the screen, its argument object and the overlay state into the supplied MutableState
 * holders, and stores a pending focus target. A later call with capture false restores only while
 * that snapshot still matches. If focus is not ready, it retries the pending target for up to four
 * frames and then uses a per-screen default. If focus is ready, it tries the pending target once,
 * then a fallback that depends on open windows.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.coroutineContext
import org.json.JSONObject
import tv.prism.MainActivity

suspend fun screenRefreshCoroutine(
    capture: Boolean,
    activity: MainActivity,
    ui: PlayerUiState,
    allowRestore: Boolean,
    channel: Channel,
    config: Config,
    library: LibraryState,
    libraryCallback: Callback2?,
    pluginsCallback: Callback2?,
    pluginsLabel: String?,
    focusLookup: ValueCallback,
    captured: MutableState<Boolean>,
    savedScreen: MutableState<String?>,
    savedArgs: MutableState<JSONObject?>,
    savedOverlay: MutableState<Boolean>
) {
    if (capture) {
        captured.value = true
        savedScreen.value = activity.currentScreen()
        savedArgs.value = activity.screenArgs()
        savedOverlay.value = activity.isOverlayOpen()
        // An existing pending target is kept. Otherwise the selected target's key is looked up in
        // focusTargets, and a missing selection, key or entry gives null.
        if (ui.pendingTarget.value == null) {
            val selected: TrackMenuTarget? = ui.selectedTarget.value
            val key = selected?.key
            ui.setPendingTarget(if (key != null) library.focusTargets[key] else null)
        }
        return
    }
    if (!captured.value || !allowRestore) return
    // The flag and the pending target are cleared before any check, so each capture allows at most
    // one restore attempt, even an abandoned one.
    captured.value = false
    val pending = ui.pendingTarget.value
    ui.setPendingTarget(null)
    // screenArgs is compared by reference, so an equal but newly created JSONObject counts as a
    // different screen state and stops the restore.
    if (!RestoreChecks.canRestore(config, channel) || activity.currentScreen() != savedScreen.value ||
        activity.screenArgs() !== savedArgs.value || activity.isOverlayOpen() != savedOverlay.value || ui.isBusy()) return
    if (!activity.isFocusReady()) {
        var attempt = 0
        val maxAttempts = 4
        // Give the pending target a few frames to become focusable.
        while (attempt < maxAttempts) {
            FrameClocks.monotonicFrameClock(coroutineContext).withFrameNanos { }
            if (!RestoreChecks.canRestore(config, channel)) return
            FocusTrackerLocal.claim(config, channel)
            // runCatching turns an exception from tryFocus into a failed attempt instead of ending
            // the coroutine.
            if (pending != null && runCatching { FocusTarget.tryFocus(pending) }.getOrDefault(false)) return
            attempt++
        }
    } else {
        FocusTrackerLocal.claim(config, channel)
        if (pending != null && FocusUtils.runWithFocus(pending, FocusRestoreAction(1, null, 5)) as Boolean) return
        // With no open windows the empty target gets focus, otherwise the content target does.
        val fallback = if (WindowUtils.openWindows().isEmpty()) library.emptyTarget else library.contentTarget
        FocusUtils.runWithFocus(fallback, FocusRestoreAction(1, null, 6))
        return
    }
    // Reached only after all four frames pass without success. The snapshot is checked again
    // because the screen may have changed during those frames, and a non-blank query also blocks
    // the default focus.
    if (RestoreChecks.canRestore(config, channel) && activity.currentScreen() == savedScreen.value &&
        activity.screenArgs() === savedArgs.value && activity.isOverlayOpen() == savedOverlay.value &&
        !ui.isBusy() && ui.query.value.isBlank()) {
        // On plugins, for example, a non-null pluginsCallback selects defaultFocus, otherwise a
        // non-null pluginsLabel selects pluginsFocus, otherwise null. Unknown screens also give
        // null.
        val focus = when (activity.currentScreen()) {
            "search" -> library.searchFocus
            "plugins" -> if (pluginsCallback != null) library.defaultFocus else if (pluginsLabel != null) library.pluginsFocus else null
            "home" -> library.homeFocus
            "library" -> if (libraryCallback != null) library.defaultFocus else library.libraryFocus
            "discover" -> library.discoverFocus
            else -> null
        }
        FocusTrackerLocal.claim(config, channel)
        // Falls back from the per-screen focus to focusLookup's node for the screen, and then to
        // the library's own restore.
        if (!FocusUtils.requestFocus(focus) && !FocusUtils.requestFocus(focusLookup.invoke(activity.currentScreen()))) {
            library.restoreFocus(activity.currentScreen())
        }
    }
}
