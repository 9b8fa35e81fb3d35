/*
 * Flings from velocity with spec, scrolling by each frame's change since lastValue, which it
 * updates in place.
 */
package unnamed

internal suspend fun ScrollTarget.flowForward(
    velocity: Float,
    spec: FlingSpec,
    lastValue: FloatRef,
) {
    velocity.animateFling(spec) { value ->
        val delta = value - lastValue.value
        lastValue.value = value
        scrollBy(delta)
    }
}
