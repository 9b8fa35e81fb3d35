/*
 * Waits the given delay, then checks the handler once per frame and
 * stops when it is done or four frames have passed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.pollLoop(source: LibraryState, delayMillis: Int, target: Callback3) {
    kotlinx.coroutines.delay(delayMillis.toLong())

    // Waits for up to four frames, stopping early once the target reports done
    repeat(4) {
        FrameClocks.of(kotlin.coroutines.coroutineContext).awaitFrame(FrameCallback(16))
        if (target.requestFocus()) return
    }
}
