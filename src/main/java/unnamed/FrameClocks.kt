/*
 * The frame clock that the program's coroutines wait on between steps ("wait one frame, then
 * look again"). The UI toolkit stand-in lays out and draws nothing, so a frame is one 16 ms tick
 * of the waiting coroutine's own dispatcher; the frame time handed on is the monotonic clock's.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object FrameClocks {
    const val FRAME_MILLIS = 16L

    @JvmStatic
    fun monotonicFrameClock(context: CoroutineContext): Clock = Clock

    @JvmStatic
    fun of(context: CoroutineContext): Clock = Clock

    object Clock {
        suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            delay(FRAME_MILLIS)
            return onFrame(System.nanoTime())
        }

        suspend fun <R> awaitFrame(onFrame: (Long) -> R): R = withFrameNanos(onFrame)

        /** withFrameNanos under the name the input-method check calls. */
        suspend fun <R> withFrame(onFrame: (Long) -> R): R = withFrameNanos(onFrame)

        /**
         * The call of a compiled state machine, which passes itself: the frame is awaited in its
         * context, then the machine resumes with the frame callback's result, or with the failure
         * (the cancellation of its job while it waits, a throwing callback).
         */
        @Suppress("UNCHECKED_CAST")
        fun awaitFrame(onFrame: Any?, continuation: Any?): Any? = withFrame(onFrame, continuation)

        /** awaitFrame of a compiled state machine, under the name RetryJob and RepeatJob call. */
        @Suppress("UNCHECKED_CAST")
        fun withFrame(onFrame: Any?, continuation: Any?): Any? {
            val machine = continuation as Continuation<Any?>
            CoroutineScope(machine.context).launch(start = CoroutineStart.ATOMIC) {
                machine.resumeWith(runCatching { withFrameNanos(onFrame as (Long) -> Any?) })
            }
            return COROUTINE_SUSPENDED
        }
    }
}
