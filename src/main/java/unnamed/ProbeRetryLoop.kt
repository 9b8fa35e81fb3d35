/*
 * Tries to move focus after a connection check, using a series of early exits driven by the flags.
 * It first tries the primary target once per frame for up to four frames, then the fallback target
 * the same way. Each frame it checks the input mode again and stops when the flag is enabled and
 * the mode is 1.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos

suspend fun probeRetryLoop(
    resetOnly: Boolean,
    allowRetry: Boolean,
    requireNetwork: Boolean,
    inputSource: Helper,
    modeFlag: Config,
    primaryTarget: FocusTarget?,
    connectionState: MutableState<Boolean>,
    fallbackHolder: MutableState<*>,
) {
    // resetOnly marks the state true and skips every focus attempt.
    if (resetOnly) {
        ComposeUtils2.setFlag(connectionState, true)
        return
    }

    if (!connectionState.value) {
        return
    }

    // With retries disallowed, the state is cleared directly and does not go through setPressed.
    if (!allowRetry) {
        connectionState.value = false
        return
    }

    if (!requireNetwork) {
        return
    }

    PlayerConfigs.sync(modeFlag, inputSource)
    if (modeFlag.touchNavigation && inputSource.currentMode() == 1) {
        connectionState.value = false
        return
    }

    // Set when the primary target takes focus, so the fallback loop is skipped.
    var focused = false
    if (primaryTarget != null) {
        // up to four attempts, each after the next frame
        for (attempt in 0 until 4) {
            withFrameNanos { }
            PlayerConfigs.sync(modeFlag, inputSource)
            if (modeFlag.touchNavigation && inputSource.currentMode() == 1) {
                ComposeUtils2.setFlag(connectionState, false)
                return
            }
            // An exception from tryFocus counts as a failed attempt, not an abort.
            if (runCatching { primaryTarget.tryFocus() }.getOrDefault(false)) {
                focused = true
                break
            }
        }
    }

    val fallbackTarget = (fallbackHolder.value as Action).invoke() as FocusTarget?
    if (focused || fallbackTarget == null) {
        ComposeUtils2.setFlag(connectionState, false)
        return
    }

    for (attempt in 0 until 4) {
        withFrameNanos { }
        PlayerConfigs.sync(modeFlag, inputSource)
        if (modeFlag.touchNavigation && inputSource.currentMode() == 1) {
            ComposeUtils2.setFlag(connectionState, false)
            return
        }
        if (runCatching { fallbackTarget.tryFocus() }.getOrDefault(false)) {
            ComposeUtils2.setFlag(connectionState, false)
            return
        }
    }
    // All four fallback attempts failed; the state is still cleared, as on every other exit after
    // the network check.
    ComposeUtils2.setFlag(connectionState, false)
}
