/*
 * Snaps an AnimationState to a start value and animates it to 1f, with style picking the curve: a spring
 * from 0.93f for most styles, an overshoot to 1.32f for 6, a rise from 0f for 7, and an endless
 * loop otherwise.
 */
package unnamed

internal suspend fun AnimationState<Float, Any?>.animationSequence(style: Int) {
    when (style) {
        0, 1, 2, 4, 5 -> {
            snapTo(0.93f)
            animateTo(1f, spring(dampingRatio = 0.6f, stiffness = 400f))
        }

        3 -> {
            snapTo(0.975f)
            animateTo(1f, tween(160))
        }

        6 -> {
            snapTo(0.72f)
            animateTo(1.32f, tween(135, easing = BezierEasing(0.22f, 1.0f, 0.36f)))
            animateTo(0.93f, tween(95, easing = Easings.standard))
            animateTo(1f, spring(dampingRatio = 0.55f, stiffness = 1500f))
        }

        7 -> {
            snapTo(0f)
            animateTo(1f, tween(440, easing = Easings.enter))
        }

        8 -> {
            snapTo(0.86f)
            animateTo(1f, tween(150, easing = Easings.standard))
        }

        else -> {
            snapTo(0f)
            // Because the spec repeats forever, this call suspends until the coroutine is
            // cancelled.
            animateTo(1f, infiniteRepeatable(tween(1800, easing = Easings.linear), RepeatMode.Restart))
        }
    }
}
