/*
 * A launched form of animationSequence: runs the style's sequence on the animation (style 9: the
 * endless 0 to 1 loop) as the block of a scope, such as a repeatOnLifecycle block.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AnimationSequenceCoroutine3(
    private val animation: AnimationState<Float, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val style: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animation.animationSequence(style)
    }
}
