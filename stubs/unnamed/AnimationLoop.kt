/*
 * Stand-in for the toolkit's animation frame loop: runs a TimedAnimation on an animation state,
 * one frame each 16 ms. Each frame it moves the run's scope (ActiveAnimation) to the animation's
 * value, copies the scope into the state (syncState) and calls the frame block with the scope;
 * it ends when the animation is finished or the frame block finished the scope. animate is
 * called in the compiled suspend form: the caller's continuation last, COROUTINE_SUSPENDED back
 * while frames are still to come.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

object AnimationLoop {
    /** Copies a run's scope into the animation state (value, velocity, frame time, running). */
    @JvmStatic
    fun syncState(scope: ActiveAnimation, state: AnimationTarget) {
        state.state.value = scope.valueState.value
        state.vector = scope.interpolator.copy()
        state.timestamp = scope.lastFrameTime
        state.running = scope.isRunning.value as Boolean
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun animate(state: AnimationTarget, animation: TimedAnimation, startTimeNanos: Long, frameBlock: Any, continuation: Any?): Any? {
        val run: suspend () -> Any? = {
            val start = if (startTimeNanos == Long.MIN_VALUE || startTimeNanos < 0L) 0L else startTimeNanos
            val scope = ActiveAnimation(animation.valueAt(0L), animation.converter, state.vector, start, animation.targetValue, start,
                Action { state.running = false; kotlin.Unit })
            var frame = start
            while (true) {
                val play = frame - start
                scope.lastFrameTime = frame
                scope.valueState.value = animation.valueAt(play)
                if (animation.isFinished(play)) scope.isRunning.value = false
                syncState(scope, state)
                (frameBlock as (Any?) -> Any?).invoke(scope)
                if (scope.isRunning.value != true) break
                delay(AnimationState.FRAME_MS)
                frame += AnimationState.FRAME_MS * 1_000_000L
            }
            kotlin.Unit
        }
        return (run as (Continuation<Any?>) -> Any?).invoke(continuation as Continuation<Any?>)
    }
}
