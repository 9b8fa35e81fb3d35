/*
 * Drives an animated value toward a moving target in a loop. When the state jumps directly or the
 * gap is small, the whole gap goes to the controller at once. A large gap instead jumps one
 * threshold step and spring-animates the rest. Each pass ends by waiting for a frame and syncing,
 * and the shared flag decides whether another pass runs.
 */
package unnamed

import unnamed.BooleanRef as BooleanBox
import kotlin.math.abs
import kotlin.math.sign

internal suspend fun sliderAnimationLoop(
    scope: DeltaScope,
    target: Ref,
    anim: ObjectBox,
    state: ObjectBox,
    snapThreshold: Float,
    controller: AnimationController,
    catchUpThreshold: Float,
    dp: SliderMetrics
) {
    val reachedTarget = BooleanBox(0)
    reachedTarget.value = true
    while (reachedTarget.value) {
        // The flag is cleared first, so a pass repeats only if the sync call or the finish action
        // sets it again.
        reachedTarget.value = false
        val delta = target.value - ((anim.value as AnimationTarget).state.value as Number).toFloat()
        if ((state.value as SliderState).jumpsDirectly || abs(delta) < snapThreshold) {
            controller.applyDelta(scope, delta)
            reachedTarget.value = awaitFrameAndSync(controller, state, target, dp, anim, 50L)
        } else {
            // Large jumps move one threshold step at once and animate the rest.
            val displacement = sign(delta) * snapThreshold
            controller.applyDelta(scope, displacement)
            val previous = anim.value as AnimationTarget
            val moved = ConfigSaver.copyWithValue(previous, (previous.state.value as Number).toFloat() + displacement)
            anim.value = moved
            // Example: with snapThreshold 10, delta 35 and catchUpThreshold 0.5, the displacement
            // is 10, the remaining gap is 25 and raw is 50, so the interval becomes 50.
            val raw = abs(target.value - (moved.state.value as Number).toFloat()) / catchUpThreshold
            val interval = roundToInt(raw)
            val intervalMs = interval.coerceAtMost(100)
            val current = anim.value as AnimationTarget
            val end = target.value
            val onFinished = ControllerAction(controller, state, target, dp, reachedTarget, 7)
            val lastValue = Ref()
            lastValue.value = (current.state.value as Number).toFloat()
            current.animateTo(
                end,
                AnimationSpecs.tween(intervalMs, 2, Dispatchers2.default),
                true,
                ValueChangeAction(lastValue, controller, scope, onFinished, 8)
            )
            if (!reachedTarget.value) {
                // The wait budget shrinks by the spring interval, so a 30 ms interval leaves 20
                // ms.
                reachedTarget.value = awaitFrameAndSync(controller, state, target, dp, anim, 50L - intervalMs)
            }
        }
    }
}
