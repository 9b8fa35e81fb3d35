/*
 * Drives auto-loading of further items. It returns without changes while no related load is
 * pending, a next load is pending, autoload or loading is on, or the view is paused or hidden.
 * Otherwise it polls once per frame until loadPaging succeeds, a handler reports exhaustion, or
 * attempts run out.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

/**
 * Retries [loadPaging] once per frame, at most six times, while loading is still possible.
 */
suspend fun pollUntilDone(
    autoload: Boolean,
    loading: Boolean,
    paused: Boolean,
    visible: Boolean,
    pendingRelated: MutableState<Boolean>,
    pendingNext: MutableState<Boolean>,
    playlist: Action,
    pager: Config,
    player: Helper,
    pendingPager: LazyTextStyleHolder,
    noMoreRelated: Callback3,
    noMorePaging: Callback3,
    loadPaging: Callback3,
    noMoreRelatedFlag: MutableState<Boolean>,
) {
    if (!pendingRelated.value || pendingNext.value) {
        return
    }
    if (autoload || loading) {
        return
    }
    if (paused || !visible) {
        return
    }
    if (!PlayerUtils.shouldAnimate(playlist, pager, player)) {
        pendingRelated.value = false
        return
    }

    val maxStableAttempts = 6
    var stableAttempts = 0

    withFrameNanos { }

    while (true) {
        if (!pendingPager.isActive()) {
            return
        }
        // paused and autoload are fixed parameters, so between frames only shouldAnimate and
        // pendingPager can change the outcome.
        if (!PlayerUtils.shouldAnimate(playlist, pager, player) || paused || autoload) {
            PlayerUtils.updateBoolState(pendingRelated, false)
            return
        }
        PlayerConfigs.sync(pager, player)
        if (!ComposeUtils2.isExhausted(noMoreRelated) && !ComposeUtils2.isExhausted(noMorePaging)) {
            val loaded = runCatching {
                loadPaging.request()
            }.getOrDefault(false)
            // Each false or throwing request costs one attempt. The sixth failure clears
            // pendingRelated directly and leaves noMoreRelatedFlag untouched.
            if (!loaded) {
                stableAttempts += 1
                if (stableAttempts < maxStableAttempts) {
                    withFrameNanos { }
                    continue
                }
                pendingRelated.value = false
                return
            }
        }
        // This point is reached after a successful load, or at once when either handler is already
        // exhausted.
        PlayerUtils.updateBoolState(pendingRelated, false)
        PlayerUtils.updateBoolState(noMoreRelatedFlag, false)
        return
    }
}
