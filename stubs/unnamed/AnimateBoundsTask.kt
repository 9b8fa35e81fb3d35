/*
 * The block ScaleAnimationRunner runs in its own coroutine scope: it animates the width animatable
 * to its target and the height animatable to its target side by side (the scope waits for both).
 * It is called in the compiled form of a suspend lambda over a scope: invoke(scope, continuation).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimateBoundsTask(
    private val width: AnimationState<Any?, Any?>,
    private val widthTarget: Float,
    private val height: AnimationState<Any?, Any?>,
    private val heightTarget: Float,
    private val completion: Continuation<Any?>?,
) : (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val s = scope as CoroutineScope
        s.launch { width.animateTo(widthTarget) }
        s.launch { height.animateTo(heightTarget) }
        return kotlin.Unit
    }
}
