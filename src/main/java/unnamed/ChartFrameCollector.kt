/*
 * Keeps a chart animating frame by frame. Collection starts a render task tied to the observer's
 * STARTED stage. Frame building steps a shared FrameClock with fixed timings and success rates
 * over the given channels.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import unnamed.FrameClocks.monotonicFrameClock as frameClockOf
import unnamed.LongHolder as FrameClock
import unnamed.WaveAnimationEffect as FrameStep

import kotlin.coroutines.coroutineContext

internal suspend fun collectChartFrames(
    observer: Lifecycle,
    bodyType: Boolean,
    fileType: DataSource,
    offset: Long,
    terminate: StateValue<Boolean>,
    increase: StateValue<Boolean>
) {
    observer.repeatOnLifecycle(
        androidx.lifecycle.Lifecycle.State.STARTED,
        ChartRenderTask(bodyType, fileType, offset, terminate, increase, null)
    )
}

internal suspend fun buildChartFrames(
    enabled: Boolean,
    channels: List<*>
) {
    if (!enabled) return
    val times = longArrayOf(820L, 1240L, 660L)
    val successRates = doubleArrayOf(0.1, 0.55, 0.82)
    val frames = FrameClock()
    // 33,333,333 ns is one thirtieth of a second.
    val frameIntervalNanos = 33333333L
    // Runs one step per frame for as long as the coroutine is active.
    while (true) {
        frameClockOf(coroutineContext).withFrameNanos(
            FrameStep(frames, frameIntervalNanos, times, successRates, channels)
        )
    }
}
