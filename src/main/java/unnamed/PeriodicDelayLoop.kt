/*
 * Passes the current timing value, wrapped in a DurationHolder, to owner.call with the given
 * scope.
 */
package unnamed

class PeriodicDelayLoop(
    private val owner: Action2,
    private val scope: MutexDensity,
    private val timing: DelayHolder,
    private val mode: Int
) {
    suspend fun run(): Unit {
        // Both modes perform the same single call.
        when (mode) {
            0 -> {
                // This is read at run time, so the latest value is used.
                val delayMs = timing.value
                owner.call(scope, DurationHolder(delayMs))
            }
            else -> {
                val delayMs = timing.value
                owner.call(scope, DurationHolder(delayMs))
            }
        }
    }
}
