/*
 * Moves two animation states to values derived from bounds, either animating through
 * AnimateBoundsTask or snapping directly; null bounds leave everything unchanged.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScaleAnimationRunner(
    private val bounds: Pair<Float, Float>?,
    private val layoutMode: PerformanceMode,
    private val isVisible: Boolean,
    private val animatorWidth: AnimationState<Any?, Any?>,
    private val animatorHeight: AnimationState<Any?, Any?>,
    private val animated: MutableState<Boolean>,
    completion: Continuation<*>?
) : SuspendLambda(2, completion) {

    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val range = bounds ?: return
        val fullWidth = range.first
        val fullHeight = range.second

        // The target takes 54% of the span and is centred inside it.
        val newWidth = fullHeight * 0.54f
        val newHeight = fullHeight - newWidth
        // For bounds (10, 100), newWidth is 54 and newHeight is 46, so offsetY is 23 + 10 = 33.
        val offsetY = newHeight / 2f + fullWidth

        // Animating requires animated to be true already. So the first run with it false snaps and
        // sets it, and later runs animate; Lite mode or a hidden state also snaps.
        if (animated.value && layoutMode != PerformanceMode.Lite && isVisible) {
            BaseCallback.coroutineScope(
                AnimateBoundsTask(animatorWidth, offsetY, animatorHeight, newWidth, null)
            )
            return
        }

        animatorWidth.snapTo(offsetY)
        animatorHeight.snapTo(newWidth)
        animated.value = true
    }
}
