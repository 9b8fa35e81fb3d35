/*
 * Waits the given delay, then checks the handler once per frame and
 * stops when it is done or four frames have passed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

private suspend fun CoroutineScope.pollLoop(source: LibraryState, delayMillis: Int, target: Callback3) {
    kotlinx.coroutines.delay(delayMillis.toLong())

    // Waits for up to four frames, stopping early once the target reports done
    repeat(4) {
        FrameClocks.of(kotlin.coroutines.coroutineContext).awaitFrame(FrameCallback(16))
        if (target.requestFocus()) return
    }
}

/**
 * The page's step back as a coroutine (KeyEventHandler2 kind 0): pollLoop over the shell's focus
 * state, the index it is given and the place that is to take the focus.
 */
class PollingLoop(
    private val source: LibraryState,
    private val index: Int,
    private val target: Callback3,
    completion: kotlin.coroutines.Continuation<*>?
) : SuspendLambda(2, completion), Callback2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        val body: suspend () -> Unit = { (first as CoroutineScope).pollLoop(source, maxOf(0, index), target) }
        return body.startCoroutineUninterceptedOrReturn(second as kotlin.coroutines.Continuation<Unit>)
    }
}
