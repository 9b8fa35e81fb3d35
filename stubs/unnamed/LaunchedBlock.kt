/*
 * Stand-in (see Composer): one of the toolkit's gesture detectors that a drag target's pointer
 * loop launches on its pointer scope (MultiTask kind 4 launches kind 1, the taps, and kind 2, the
 * drags). The first commit's PreloadCoroutine holds such bodies (its cases 1 and 2) but waits on
 * the toolkit's gesture pieces. No pointer reaches the TV stand-in, so a detector waits for a
 * first press that never comes, until its scope is cancelled.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

class LaunchedBlock(
    @JvmField val pointerScope: Repository,
    @JvmField val target: Settings2,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Callback2 {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        awaitCancellation()
    }
}
