/*
 * Turns pointer movement into drag steps and a release velocity. isChanged packs each historical
 * and current pointer position of an event into a VelocitySample and queues it on pointChannel.
 * applyFrame takes one sample, drains and merges whatever else is queued, feeds both into the
 * per-axis velocity trackers, runs a single dragBy and passes the computed velocity to onStopped.
 * Positions are Longs holding two raw float bits: x in the high 32 bits, y in the low 32.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

class WaveformSyncProcessor(
    spec: AnimationSpec,
    settings: GestureSettings,
    density: Density,
) : DragHandler(spec, settings, density) {
    var stateHolder: StateHolder<Any?>? = null
    /**
     * A capacity of Int.MAX_VALUE is Channel.UNLIMITED, so trySend never fails for lack of room;
     * samples wait here until mergeSegments drains them.
     */
    val pointChannel = Channel<VelocitySample>(Int.MAX_VALUE)

    fun isChanged(event: GestureEvent): Boolean {
        var result = false
        val lastChange: PointerChange? = event.changes.lastOrNull()
        if (lastChange != null) {
            val points = lastChange.historical()
            repeat(points.size) { index ->
                val point = points[index] as HistoricalPoint
                val position = point.position xor SIGN_BITS
                // A sample is queued only when spec gives a non-zero float for the (possibly
                // reversed) position.
                if (spec.toFloat(spec.reverseIfNeeded(position)) != 0f) {
                    val offer = pointChannel.trySend(VelocitySample(position, point.uptimeMillis, false))
                    result = offer.isSuccess || result
                }
            }
            val position = lastChange.position xor SIGN_BITS
            val typeChanged = event.type == 12
            // When event.type is 12, the last change is queued even with a zero value, and that
            // flag travels in the sample.
            if (spec.toFloat(spec.reverseIfNeeded(position)) != 0f || typeChanged) {
                val offer = pointChannel.trySend(VelocitySample(position, lastChange.uptime, typeChanged))
                result = offer.isSuccess || result
            }
        }
        // True if any sample was queued or a drag is already under way.
        return result || dragStarted
    }

    suspend fun applyFrame(spec: AnimationSpec, sample: VelocitySample) {
        val tracker = velocityTracker as PointerVelocityTracker
        var merged = sample
        val xTracker = tracker.xAxis as AxisVelocityTracker
        val yTracker = tracker.yAxis as AxisVelocityTracker
        val time = sample.timeMillis
        val position = sample.position
        xTracker.addDataPoint(Float.fromBits((position shr 32).toInt()), time)
        yTracker.addDataPoint(Float.fromBits((position and 0xFFFFFFFFL).toInt()), time)
        // Samples queued after this one are folded into one, so the trackers see only the merged
        // point and a single dragBy covers them all.
        val pending = mergeSegments(pointChannel)
        if (pending != null) {
            val pendingTime = pending.timeMillis
            val pendingPosition = pending.position
            xTracker.addDataPoint(Float.fromBits((pendingPosition shr 32).toInt()), pendingTime)
            yTracker.addDataPoint(Float.fromBits((pendingPosition and 0xFFFFFFFFL).toInt()), pendingTime)
            merged = merged.plus(pending)
        }
        drag { dragBy(spec, merged) }
        onStopped(velocityOf(xTracker.calculateVelocity(Float.MAX_VALUE), yTracker.calculateVelocity(Float.MAX_VALUE)))
    }

    companion object {
        // Flips the sign of both packed float coordinates.
        private const val SIGN_BITS = -0x7FFFFFFF80000000L

        /**
         * Drains the channel without suspending, because tryReceive yields null once it is empty.
         * It folds the samples left to right, so A, B, C become (A + B) + C; an empty channel
         * returns null.
         */
        fun mergeSegments(segments: Channel<VelocitySample>): VelocitySample? {
            var result: VelocitySample? = null
            val values = iterator {
                var next = segments.tryReceive().getOrNull()
                while (next != null) {
                    yield(next)
                    next = segments.tryReceive().getOrNull()
                }
            }
            while (values.hasNext()) {
                val segment = values.next()
                result = result?.plus(segment) ?: segment
            }
            return result
        }
    }
}
