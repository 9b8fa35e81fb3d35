/*
 * Stand-in for the UI toolkit's animation-spec builders as Kotlin callers in package unnamed write
 * them: tween, spring and infiniteRepeatable with the toolkit's defaults.
 */
package unnamed

fun tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = Easing.FAST_OUT_SLOW_IN): TweenSpec =
    TweenSpec(durationMillis, delayMillis, easing)

fun spring(dampingRatio: Float = 1.0f, stiffness: Float = 1500.0f, visibilityThreshold: Any? = null): SpringSpec =
    SpringSpec(dampingRatio, stiffness, visibilityThreshold)

fun infiniteRepeatable(animation: AnimationSpec, repeatMode: RepeatMode = RepeatMode.Restart, initialStartOffset: Long = 0L): RepeatableSpec =
    RepeatableSpec(-1, animation, repeatMode, initialStartOffset)
