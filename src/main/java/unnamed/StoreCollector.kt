/*
 * Waits one frame, then, when focus may move by itself (shouldAutoFocus of the device profile and
 * the input mode), requests focus on the store's position flow (variant 0) or speed flow (any
 * other variant).
 */
package unnamed

import kotlin.coroutines.coroutineContext

class StoreCollector(
    private val variant: Int,
    private val store: LibraryState,
    private val scope: Config,
    private val request: Helper,
) {
    suspend fun run() {
        // wait for the next frame before moving focus
        FrameClocks.monotonicFrameClock(coroutineContext).withFrameNanos { }
        if (BitmapLoader.shouldAutoFocus(this.scope, this.request)) {
            if (this.variant == 0) {
                this.store.positionFlow.requestFocus()
            } else {
                this.store.speedFlow.requestFocus()
            }
        }
    }
}
