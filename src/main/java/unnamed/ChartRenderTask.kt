/*
 * The body that collectChartFrames repeats while its lifecycle is at least started: every period
 * the position clock takes the latest value of the playing callback while playing, or of the
 * paused one otherwise (both held in updated states, so the newest lambdas are read).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ChartRenderTask(
    private val playing: Boolean,
    private val clock: DataSource,
    private val period: Long,
    private val playingValue: MutableState<*>,
    private val pausedValue: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val source = if (playing) playingValue.value else pausedValue.value
            clock.set(((source as Action).invoke() as Number).toLong())
            delay(if (period > 0) period else 1000L)
        }
    }
}
