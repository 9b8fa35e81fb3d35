/*
 * Runs one guarded sync step. It returns early unless the flags and constructor values allow it,
 * then sends two DispatchingFunction(16) values to the coroutine's channel and checks visibility
 * again. Only then does it clear the active and pending flags, and it may clear doneFlag too.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class PollingSyncTask(
    private val paused: Boolean,
    private val running: Boolean,
    private val enabled: Boolean,
    private val network: LazyTextStyleHolder,
    private val activeFlag: MutableState<Boolean>,
    private val pendingFlag: MutableState<Boolean>,
    private val retryFlag: MutableState<Boolean>,
    private val waitFlag: MutableState<Boolean>,
    private val stopFlag: MutableState<Boolean>,
    private val scheduler: Action,
    private val settings: Config,
    private val clock: Helper,
    private val doneFlag: MutableState<Boolean>
) {
    suspend fun run() {
        if (!activeFlag.value || paused || !pendingFlag.value || retryFlag.value || running || !enabled) return
        repeat(2) {
            FrameClocks.monotonicFrameClock(coroutineContext).withFrameNanos(FrameCallback(16))
        }
        if (!network.isVisible() || paused || running) return
        // Both flags are cleared before the animation check, so a later run stops at the first
        // guard until they are set again.
        activeFlag.value = false
        pendingFlag.value = false
        // doneFlag is cleared only when neither waitFlag nor stopFlag is set and
        // PlayerUtils.shouldAnimate returns true.
        if (!waitFlag.value && !stopFlag.value && PlayerUtils.shouldAnimate(scheduler, settings, clock)) {
            doneFlag.value = false
        }
    }
}
