/*
 * Stand-in for the UI toolkit's Animatable: a value that animates to targets one animation at a
 * time. current is the running state (the value's observable state, velocity vector, frame time,
 * running flag, converter), target the observable target value, isRunning whether an animation
 * runs. animateTo moves the value frame by frame (16 ms) over the time the spec gives, eased by a
 * tween's curve; a spec that never ends runs until its coroutine is cancelled; a new animateTo or
 * snapTo ends the running one. Numbers animate; other values jump to the target.
 * androidx.compose.animation.core.Animatable names this class.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

class AnimationState<T, V> @JvmOverloads constructor(
    initialValue: T,
    @JvmField val converter: LambdaPair = VectorConverters.FLOAT,
    @JvmField val visibilityThreshold: T? = null,
    @JvmField val label: String = "Animatable",
) : FloatAnimator, AnimatedFloat {
    @JvmField val current: AnimationTarget = AnimationTarget(converter, initialValue)
    @JvmField val target: MutableState<Any?> = StateHolder<Any?>(initialValue, EqualityPolicy.DEFAULT)
    @JvmField val isRunning: MutableState<Any?> = StateHolder<Any?>(false, EqualityPolicy.DEFAULT)
    private var generation = 0

    @Suppress("UNCHECKED_CAST")
    val value: T get() = current.state.value as T

    val targetValue: T @Suppress("UNCHECKED_CAST") get() = target.value as T

    suspend fun snapTo(targetValue: T) {
        generation++
        end(this)
        target.value = targetValue
        current.state.value = targetValue
    }

    suspend fun stop() {
        generation++
        end(this)
    }

    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec = SpringSpec(1.0f, 1500.0f, null),
        initialVelocity: T? = null,
        block: (AnimationState<T, V>.() -> Unit)? = null,
    ): Any {
        val mine = ++generation
        target.value = targetValue
        val start = current.state.value
        if (start !is Number || targetValue !is Number) {
            current.state.value = targetValue
            block?.invoke(this)
            return kotlin.Unit
        }
        isRunning.value = true
        current.running = true
        val from = start.toFloat()
        val to = targetValue.toFloat()
        val total = animationSpec.durationMillis()
        var elapsed = 0L
        try {
            while (generation == mine) {
                val f = fraction(animationSpec, elapsed)
                current.state.value = if (f >= 1f && total >= 0L && elapsed >= total) targetValue else (from + (to - from) * f)
                current.timestamp = elapsed * 1_000_000L
                block?.invoke(this)
                if (total >= 0L && elapsed >= total) break
                delay(FRAME_MS)
                elapsed += FRAME_MS
            }
        } finally {
            if (generation == mine) end(this)
        }
        return kotlin.Unit
    }

    companion object {
        const val FRAME_MS = 16L

        /** Ends the running animation: not running, velocity zero. */
        @JvmStatic
        fun finish(animatable: AnimationState<*, *>) = end(animatable)

        private fun end(a: AnimationState<*, *>) {
            a.current.running = false
            a.current.vector.reset()
            a.current.timestamp = Long.MIN_VALUE
            a.isRunning.value = false
        }

        /** The value clamped to the animatable's bounds; this stand-in keeps no bounds. */
        @JvmStatic
        fun evaluate(animatable: AnimationState<*, *>, value: Any?): Any? = value

        /**
         * animateTo as Java and compiled callers reach it: mask bit 4 leaves out the initial
         * velocity, bit 8 the end listener (block).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun animateTo(animatable: AnimationState<Any?, Any?>, targetValue: Any?, spec: AnimationSpec?, listener: Any?, continuation: Continuation<*>, mask: Int): Any? {
            val block = if ((mask and 8) != 0 || listener == null) null else { a: AnimationState<Any?, Any?> -> (listener as (Any?) -> Any?).invoke(a); Unit }
            val call: suspend () -> Any = { animatable.animateTo(targetValue, spec ?: SpringSpec(1.0f, 1500.0f, null), null, block) }
            return (call as (Continuation<Any?>) -> Any?).invoke(continuation as Continuation<Any?>)
        }

        /** Eased fraction (0..1) of spec's run after elapsed ms; a repeating spec loops. */
        @JvmStatic
        fun fraction(spec: AnimationSpec, elapsed: Long): Float {
            val one = if (spec is RepeatableSpec) spec.animation else spec
            val total = one.durationMillis()
            if (total <= 0L) return 1f
            var f: Float
            if (spec is RepeatableSpec) {
                val run = elapsed / total
                f = (elapsed % total).toFloat() / total
                if (spec.repeatMode == RepeatMode.Reverse && run % 2L == 1L) f = 1f - f
            } else {
                f = (elapsed.toFloat() / total).coerceIn(0f, 1f)
            }
            return when (one) {
                is TweenSpec -> {
                    val delayPart = one.delay.toFloat() / total
                    if (f <= delayPart) 0f else one.easing.transform(((f - delayPart) / (1f - delayPart)).coerceIn(0f, 1f))
                }
                else -> 1f - (1f - f) * (1f - f) * (1f - f)
            }
        }
    }
}
