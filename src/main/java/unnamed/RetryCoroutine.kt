/*
 * A list's step back (KeyEventHandler2 kind 1): the list scrolls back to its top and, once it has
 * drawn, its first place (kind 0, the page's own; kind 1, the window's) is asked for the focus.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class RetryCoroutine(
    private val target: Callback3,
    private val list: ListScrollState,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : SuspendLambda(2, completion), Callback2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        val body: suspend () -> Unit = { retry() }
        return body.startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)
    }

    private suspend fun retry() {
        list.scrollToItem(0)
        FrameClocks.of(kotlin.coroutines.coroutineContext).awaitFrame(FrameCallback(16))
        target.requestFocus()
    }
}
