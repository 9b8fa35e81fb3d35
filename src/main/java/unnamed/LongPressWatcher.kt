/*
 * Repeatedly adjusts a stored offset while one press direction stays held. After the system
 * long-press timeout, each 260 ms tick sets hoverState, moves timeoutState by a step, clamps it to
 * the clock's maximum and increments counter. The loop ends when pressState becomes null or
 * changes direction, or when the host scope is cancelled.
 */
package unnamed

import android.view.ViewConfiguration
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// After the long-press timeout, keeps stepping timeoutState while pressState holds the same value.
class LongPressWatcher(
    private val config: PrefsWrapper,
    private val pressState: MutableState<Color3?>,
    private val hoverState: MutableState<Boolean>,
    private val clock: DataSource,
    private val timeoutState: MutableState<Long?>,
    private val counter: AttemptCounter
) {
    suspend operator fun invoke(host: CoroutineScope) {
        val direction = pressState.value ?: return
        val isForward = direction == Color3.Forward
        val initialDelay = ViewConfiguration.getLongPressTimeout().toLong()
        delay(initialDelay)
        while (host.isActive) {
            val currentDirection = pressState.value ?: break
            if (currentDirection != direction) break
            setFlagState(hoverState, true)
            val maxOffset = clock.maxValue()
            // The step grows to 10000 when the maximum exceeds 480000, and is 5000 otherwise.
            val step = if (maxOffset > 480000L) {
                10000L
            } else {
                5000L
            }
            // A null timeoutState starts from config's current value.
            val base = timeoutState.value ?: config.currentValue()
            val delta = if (isForward) step else -step
            // For example, a base of 3000 moving back by 5000 gives -2000, which is coerced to 0.
            val newOffset = (base + delta).coerceIn(0L, maxOffset)
            timeoutState.value = newOffset
            counter.setCount(counter.count() + 1)
            delay(260L)
        }
    }
}
