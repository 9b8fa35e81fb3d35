/*
 * The search page's reload (KeyEventHandler2 kind 2 through MultiSourceToggler kind 1): when the
 * page shows results (either source list holds some, or enabled), flushPending (PendingFlushJob)
 * scrolls the result list back to the top (unless enabled) and its place (secondaryGate) is asked
 * for the focus. The result tells whether it took it; on false the caller asks primaryGate.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SourceUpdateTask(
    private val enabled: Boolean,
    private val audioSources: List<*>,
    private val allSources: List<*>,
    private val item: AudioItem,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Callback2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        val body: suspend () -> Boolean = { update() }
        return body.startCoroutineUninterceptedOrReturn(second as Continuation<Boolean>)
    }

    private suspend fun update(): Boolean {
        if (!enabled && audioSources.isEmpty() && allSources.isEmpty()) return false
        flushPending(enabled, audioSources, allSources, item)
        return item.secondaryGate.requestFocus()
    }
}
