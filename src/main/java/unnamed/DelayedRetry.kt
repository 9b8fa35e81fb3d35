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
) : SuspendLambda(2, null), SuspendFunction {
    /** As a key handler launches it (KeyRepeatHandler): its continuation slot before the variant. */
    constructor(source: NavigationState, count: Int, interval: Float, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, variant: Int) :
        this(source, count, interval, variant)

    override suspend fun invokeSuspend(scope: kotlinx.coroutines.CoroutineScope) = run()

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
