/*
 * Once all three enable values are true, it sends pollFrames results to the coroutine's channel in
 * an endless loop, built from two FrameClock values, delayMillis and config.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class PeriodicPollTask(
    private val enabledA: Boolean,
    private val enabledB: Boolean,
    private val enabledC: Boolean,
    private val config: ParcelableFloatState
) {
    suspend fun run() {
        if (!enabledA || !enabledB || !enabledC) return
        val startTime = FrameClock()
        val endTime = FrameClock()
        val delayMillis = 33333333L

        // The loop has no break or return, so run never completes normally.
        while (true) {
            ComposeUtils.channelFor(coroutineContext).send(pollFrames(startTime, endTime, delayMillis, config, 2))
        }
    }
}
