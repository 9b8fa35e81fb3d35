/*
 * Waits a delay computed from the state's last size, then checks the handler once per frame and
 * stops when it is done or four frames have passed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.pollLoop(source: LibraryState, delayMillis: Int, target: Callback3) {
    ColorScheme2.delay(delayMillis, source.getLastSize())

    // Waits for up to four frames, stopping early once the target reports done
    repeat(4) {
        FrameClocks.clockOf(kotlin.coroutines.coroutineContext).awaitFrame(ChannelBuffer(16))
        if (Callback3.requestFocus(target)) return
    }
}
