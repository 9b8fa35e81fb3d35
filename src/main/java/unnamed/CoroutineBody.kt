/*
 * Small coroutine bodies that other files launch, chosen by kind: 16 cancels the job a JobHolder
 * held before and waits for it, then runs the holder's task (SourceFetchCoroutine's kind 0);
 * 17 loads a source's charts into the discover repository (SourceFetchCoroutine's kind 8, when the
 * discover page opens).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

class CoroutineBody(private val first: Any?, private val second: Any?, completion: Continuation<*>?, private val kind: Int) :
    SuspendLambda(2, completion), SuspendFunction {

    override suspend fun invokeSuspend(scope: CoroutineScope) {
        when (kind) {
            16 -> {
                (first as Job?)?.cancelAndJoin()
                (second as JobHolder).task()
            }
            17 -> (first as DiscoveryRepository).loadTopLists(second as PluginInfo, false)
        }
    }
}
