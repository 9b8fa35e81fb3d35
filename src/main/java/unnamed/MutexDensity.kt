/*
 * Uses a mutex as a gate. resetAndAwait closes it and cancel reopens it.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class MutexDensity(val delegate: Density) : Density by delegate {
    val mutex = Mutex()
    var cancelled = false
    var flushing = false

    fun cancel() {
        cancelled = true
        if (mutex.isLocked) mutex.unlock()
    }

    suspend fun resetAndAwait() {
        mutex.lock()
        cancelled = false
        flushing = false
    }

    suspend fun awaitIdle(): Boolean {
        // When cancelled or flushing, returns without waiting; otherwise lock and unlock wait
        // until the gate opens.
        if (!cancelled && !flushing) {
            mutex.lock()
            mutex.unlock()
        }
        return cancelled
    }
}
