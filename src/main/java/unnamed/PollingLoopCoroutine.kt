/*
 * Waits, frame by frame, for a loading condition to clear, then resets busyFlag and stops the
 * polling timer. A disabled, offline, paused or locked state returns without touching either, and
 * so does a forced call with no tasks. Every other path ends with busyFlag false and the timer
 * stopped.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal suspend fun PollingLoopCoroutine(
    enabled: Boolean,
    autoRefresh: Boolean,
    offline: Boolean,
    paused: Boolean,
    locked: Boolean,
    pendingTasks: List<Any?>,
    activeTasks: List<Any?>,
    force: Boolean,
    retryOnFail: Boolean,
    sessionInfo: AudioItem,
    controllerInfo: SearchPageActions,
    clockSource: StateToken,
    policy: Config,
    busyFlag: MutableState<Boolean>,
    ready: MutableState<Boolean>, context: CoroutineContext) {
    if (!enabled || !autoRefresh || offline || paused || locked) return
    if (pendingTasks.isEmpty() && activeTasks.isEmpty() && force) return
    if (!isEnabledAndVisible(policy, clockSource)) {
        if (pendingTasks.isNotEmpty() || activeTasks.isNotEmpty() || retryOnFail) {
            sessionInfo.retryGate.scrollToItem(0)
        }
        busyFlag.value = false; controllerInfo.pollingTimer.stop()
        return
    }

    HapticFeedbackKey.markActive(policy, clockSource)
    // With no tasks and no retry, one frame is awaited and the primary gate is checked, without
    // entering the loop.
    if (pendingTasks.isEmpty() && activeTasks.isEmpty() && !retryOnFail) {
        ComposeUtils.frameSourceOf(context).awaitFrame(FrameCallback(16))
        ComposeUtils2.isEnabledSafe(sessionInfo.primaryGate)
        busyFlag.value = false; controllerInfo.pollingTimer.stop()
        return
    }
    sessionInfo.retryGate.scrollToItem(0)
    var attempt = 0
    val maxAttempts = 16
    ComposeUtils.frameSourceOf(context).awaitFrame(FrameCallback(16))
    // Checks again on each following frame, up to maxAttempts times
    while (isEnabledAndVisible(policy, clockSource)) {
        HapticFeedbackKey.markActive(policy, clockSource)
        if (ComposeUtils2.isEnabledSafe(sessionInfo.secondaryGate)) {
            ComposeUtils.frameSourceOf(context).awaitFrame(FrameCallback(16))
            // Leaves early only if the secondary gate is enabled and ready is true after the extra
            // frame.
            if (ready.value) break
        }
        // attempt counts loop passes, so the sixteenth pass that still shows loading gives up
        // after checking the primary gate, and the loop runs at most 16 times.
        if (++attempt >= maxAttempts) {
            ComposeUtils2.isEnabledSafe(sessionInfo.primaryGate)
            busyFlag.value = false; controllerInfo.pollingTimer.stop()
            return
        }
        ComposeUtils.frameSourceOf(context).awaitFrame(FrameCallback(16))
    }
    busyFlag.value = false; controllerInfo.pollingTimer.stop()
}
