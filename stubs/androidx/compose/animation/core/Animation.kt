/*
 * Stand-in for the UI toolkit's animation core (androidx.compose.animation.core) as the Kotlin
 * files import it: the spec builders and easings are the ones of package unnamed (AnimationSpec,
 * TweenSpec, SpringSpec, Easing), and Animatable / animate move a float value frame by frame
 * (16 ms) over the time the spec gives, eased by a tween's curve; a spec that never ends keeps
 * running until its coroutine is cancelled.
 */
package androidx.compose.animation.core

import kotlinx.coroutines.delay
import unnamed.AnimationSpec
import unnamed.Easing
import unnamed.RepeatableSpec
import unnamed.RepeatMode
import unnamed.TweenSpec

typealias Easing = unnamed.Easing

@JvmField val LinearEasing: Easing = Easing.LINEAR
@JvmField val FastOutSlowInEasing: Easing = Easing.FAST_OUT_SLOW_IN
@JvmField val FastOutLinearInEasing: Easing = unnamed.BezierEasing(0.4f, 0.0f, 1.0f, 1.0f)
@JvmField val LinearOutSlowInEasing: Easing = unnamed.BezierEasing(0.0f, 0.0f, 0.2f, 1.0f)

fun tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec =
    TweenSpec(durationMillis, delayMillis, easing)

fun spring(dampingRatio: Float = 1.0f, stiffness: Float = 1500.0f, visibilityThreshold: Any? = null): unnamed.SpringSpec =
    unnamed.SpringSpec(dampingRatio, stiffness, visibilityThreshold)

fun infiniteRepeatable(animation: AnimationSpec, repeatMode: RepeatMode = RepeatMode.Restart, initialStartOffset: Long = 0L): RepeatableSpec =
    RepeatableSpec(-1, animation, repeatMode, initialStartOffset)

/** One axis of an animated value. */
class AnimationVector1D(var value: Float)

internal const val FRAME_MS = 16L

/** Eased fraction of one run of spec after elapsed ms; a spring eases out as a damped curve. */
internal fun fractionAt(spec: AnimationSpec, elapsed: Long): Float {
    val one = if (spec is RepeatableSpec) spec.animation else spec
    val total = one.durationMillis()
    if (total <= 0L) return 1f
    if (spec is RepeatableSpec) {
        val run = elapsed / total
        var f = (elapsed % total).toFloat() / total
        if (spec.repeatMode == RepeatMode.Reverse && run % 2L == 1L) f = 1f - f
        return ease(one, f, total)
    }
    return ease(one, (elapsed.toFloat() / total).coerceIn(0f, 1f), total)
}

private fun ease(spec: AnimationSpec, f: Float, total: Long): Float = when (spec) {
    is TweenSpec -> {
        val delayPart = if (total > 0) spec.delay.toFloat() / total else 0f
        if (f <= delayPart) 0f else spec.easing.transform(((f - delayPart) / (1f - delayPart)).coerceIn(0f, 1f))
    }
    else -> 1f - (1f - f) * (1f - f) * (1f - f)
}

/**
 * Runs spec from initialValue to targetValue, calling block with each frame's value and velocity.
 * Returns once the last frame reached targetValue; a repeating spec returns only on cancellation.
 */
suspend fun animate(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float = 0f,
    animationSpec: AnimationSpec = spring(),
    block: (value: Float, velocity: Float) -> Unit,
) {
    val total = animationSpec.durationMillis()
    var elapsed = 0L
    var last = initialValue
    while (true) {
        val f = fractionAt(animationSpec, elapsed)
        val value = initialValue + (targetValue - initialValue) * f
        block(value, (value - last) * 1000f / FRAME_MS)
        last = value
        if (total >= 0L && elapsed >= total) return
        delay(FRAME_MS)
        elapsed += FRAME_MS
    }
}

/**
 * A value that animates to targets one animation at a time: a new animateTo or snapTo ends the
 * running one. Float (and other Number) values move through the frames; other values jump.
 */
class Animatable<T, V>(initialValue: T, val typeConverter: Any? = null, val visibilityThreshold: T? = null, val label: String = "Animatable") {
    var value: T = initialValue
        private set
    var targetValue: T = initialValue
        private set
    var isRunning: Boolean = false
        private set
    private var generation = 0

    suspend fun snapTo(targetValue: T) {
        generation++
        this.targetValue = targetValue
        this.value = targetValue
        isRunning = false
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec = spring(), initialVelocity: T? = null, block: (Animatable<T, V>.() -> Unit)? = null): Any {
        val mine = ++generation
        this.targetValue = targetValue
        val start = value
        if (start !is Number || targetValue !is Number) {
            value = targetValue
            block?.invoke(this)
            return Unit
        }
        isRunning = true
        try {
            animate(start.toFloat(), targetValue.toFloat(), 0f, animationSpec) { v, _ ->
                if (generation == mine) {
                    value = v as T
                    block?.invoke(this)
                }
            }
            if (generation == mine) value = targetValue
        } finally {
            if (generation == mine) isRunning = false
        }
        return Unit
    }

    suspend fun stop() {
        generation++
        isRunning = false
    }
}

/** Animatable of a float, as the toolkit's Animatable(Float) builds it. */
fun Animatable(initialValue: Float, visibilityThreshold: Float = 0.01f): Animatable<Float, AnimationVector1D> =
    Animatable<Float, AnimationVector1D>(initialValue, null, visibilityThreshold)
