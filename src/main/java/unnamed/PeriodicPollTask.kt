/*
 * Once all three enable values are true, it sends pollFrames results to the coroutine's channel in
 * an endless loop, built from two FrameClock values, delayMillis and config.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import unnamed.LongHolder as FrameClock

class PeriodicPollTask(
    private val enabledA: Boolean,
    private val enabledB: Boolean,
    private val enabledC: Boolean,
    private val config: ParcelableFloatState
) : PanelEffect(null) {
    /** The form the immersive panel remembers and launches as its pulse effect. */
    constructor(enabledA: Boolean, enabledB: Boolean, enabledC: Boolean, config: ParcelableFloatState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(enabledA, enabledB, enabledC, config)

    override suspend fun invokeSuspend(scope: CoroutineScope) = run()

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
