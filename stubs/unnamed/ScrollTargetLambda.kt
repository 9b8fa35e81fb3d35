/*
 * Part of the UI toolkit stand-in (see Composer): the body ScrollTargetsSuspendLambda launches for
 * each of its two targets (kind 0 the first, 1 the second): the animatable value animates to its
 * target value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScrollTargetLambda(
    @JvmField val target: AnimationState<Any?, Any?>,
    @JvmField val value: Float,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        target.animateTo(value)
    }
}
