/*
 * Stand-in for the UI toolkit's animation core (androidx.compose.animation.core) as the Kotlin
 * files import it: the spec builders and easings are the ones of package unnamed (AnimationSpec,
 * TweenSpec, SpringSpec, Easing); Animatable is unnamed.AnimationState, and animate moves a float
 * frame by frame (16 ms) over the time the spec gives, eased by a tween's curve; a spec that never
 * ends keeps running until its coroutine is cancelled.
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
    unnamed.tween(durationMillis, delayMillis, easing)

fun spring(dampingRatio: Float = 1.0f, stiffness: Float = 1500.0f, visibilityThreshold: Any? = null): unnamed.SpringSpec =
    unnamed.spring(dampingRatio, stiffness, visibilityThreshold)

fun infiniteRepeatable(animation: AnimationSpec, repeatMode: RepeatMode = RepeatMode.Restart, initialStartOffset: Long = 0L): RepeatableSpec =
    unnamed.infiniteRepeatable(animation, repeatMode, initialStartOffset)

/** One axis of an animated value. */
typealias AnimationVector1D = unnamed.VectorValue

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
        val f = unnamed.AnimationState.fraction(animationSpec, elapsed)
        val value = initialValue + (targetValue - initialValue) * f
        block(value, (value - last) * 1000f / unnamed.AnimationState.FRAME_MS)
        last = value
        if (total >= 0L && elapsed >= total) return
        delay(unnamed.AnimationState.FRAME_MS)
        elapsed += unnamed.AnimationState.FRAME_MS
    }
}

/** The toolkit's Animatable is unnamed.AnimationState. */
typealias Animatable<T, V> = unnamed.AnimationState<T, V>
