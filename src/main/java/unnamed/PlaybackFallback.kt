/*
 * A detail page's step back when it has no albums row (KeyEventHandler2 kind 0): the focus goes to
 * the source sheet's place while the sheet shows, else to the page's default place (the shell's
 * pageFocus), once the page has drawn.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PlaybackFallback(
    private val showSourceSheet: Boolean,
    private val focus: LibraryState,
    private val sourceSheet: Callback3,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Callback2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        val body: suspend () -> Unit = { stepBack() }
        return body.startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)
    }

    private suspend fun stepBack() {
        FrameClocks.of(kotlin.coroutines.coroutineContext).awaitFrame(FrameCallback(16))
        if (!(showSourceSheet && sourceSheet.requestFocus())) focus.pageFocus.requestFocus()
    }
}
