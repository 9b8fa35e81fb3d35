/*
 * Waits one pt4.i0 step, then, when xu4.y accepts the scope and request, passes the store's
 * position flow (variant 0) or speed flow (any other variant) to isEnabledSafe.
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
        pt4.i0(coroutineContext).a { }
        if (xu4.y(this.scope, this.request)) {
            if (this.variant == 0) {
                isEnabledSafe(this.store.positionFlow)
            } else {
                isEnabledSafe(this.store.speedFlow)
            }
        }
    }
}
