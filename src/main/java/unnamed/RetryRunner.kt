/*
 * Runs a coroutine body that, unless shuffleFlag is set, suspends for two frames of the monotonic
 * frame clock and then runs the action, swallowing any failure.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

/** Waits two frames and then runs [action], unless [shuffleFlag] is set. */
class RetryRunner(
    private val shuffleFlag: Boolean,
    private val action: Action3,
    completion: Continuation<*>?,
    private val mode: Int
) : SuspendLambda(2, completion) {

    override suspend fun invokeSuspend(scope: CoroutineScope) {
        // Both mode values follow identical steps.
        when (mode) {
            0 -> {
                if (shuffleFlag) return

                // Each withFrameNanos call suspends until one new frame, so the action starts no
                // earlier than the second frame after launch.
                repeat(2) {
                    FrameClocks.monotonicFrameClock(coroutineContext).withFrameNanos(FrameCallback(16))
                }
                try {
                    Action3.run(action)
                } catch (e: Throwable) {
                    // A failing action is ignored.
                }
            }
            else -> {
                if (shuffleFlag) return

                repeat(2) {
                    FrameClocks.monotonicFrameClock(coroutineContext).withFrameNanos(FrameCallback(16))
                }
                try {
                    Action3.run(action)
                } catch (e: Throwable) {
                    // A failing action is ignored.
                }
            }
        }
    }
}
