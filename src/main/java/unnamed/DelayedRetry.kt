/*
 * Moves source by count times interval, instantly when variant is 0, otherwise animated.
 */
package unnamed

import unnamed.ItemState as NavigationState

public class DelayedRetry(
    private val source: NavigationState,
    private val count: Int,
    private val interval: Float,
    private val variant: Int
) {
    public suspend fun run() {
        if (this.variant == 0) {
            // For example, count 3 and interval 40.5 give a move of 121.5.
            DelayHelper.moveBy(this.source, count * interval)
        } else {
            // 150 ms animated move instead of an instant one
            val spec = AnimationSpecs.timed(150, 2, Dispatchers2.DEFAULT)
            DelayHelper.animateMoveBy(this.source, count * interval, spec)
        }
    }
}
