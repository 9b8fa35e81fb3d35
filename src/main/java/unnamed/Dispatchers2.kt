/*
 * The easing curves of the animations, under the names their callers read them by: the standard
 * curve (fast out, slow in; the object itself is that curve, and STANDARD_EASING, EASING, easing,
 * DEFAULT and default name it too) and LINEAR_EASING.
 */
package unnamed

object Dispatchers2 : Easing {
    @JvmField val STANDARD_EASING: Easing = Easing.FAST_OUT_SLOW_IN
    @JvmField val EASING: Easing = Easing.FAST_OUT_SLOW_IN
    @JvmField val easing: Easing = Easing.FAST_OUT_SLOW_IN
    @JvmField val DEFAULT: Easing = Easing.FAST_OUT_SLOW_IN
    @JvmField val default: Easing = Easing.FAST_OUT_SLOW_IN
    @JvmField val LINEAR_EASING: Easing = Easing.LINEAR

    override fun transform(fraction: Float): Float = Easing.FAST_OUT_SLOW_IN.transform(fraction)
}
