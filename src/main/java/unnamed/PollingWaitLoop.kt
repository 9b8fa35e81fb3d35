/*
 * Polls a value once per frame while enabled, and returns once it drops to zero or below after
 * having been positive.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class PollingWaitLoop(
    private val enabled: Boolean,
    private val volumeFlow: AnimatedFloat,
    private val retryOnZero: Boolean,
    private val sessionHolder: SessionHolder
) {
    suspend fun run(): Unit {
        if (!this.enabled) return

        val frameRef = FrameRef()
        var attemptPassed = false
        while (true) {
            // wait for the next frame
            ComposeUtils2.frameClock(coroutineContext).awaitFrame(FrameStep(frameRef, this.sessionHolder, 0))
            val currentValue = (this.volumeFlow.value() as Number).toFloat()
            if (currentValue > 0.0f) {
                attemptPassed = true
            } else if (attemptPassed || !this.retryOnZero) {
                return
            }
        }
    }
}
