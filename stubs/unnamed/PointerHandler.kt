/*
 * Stand-in (see Composer): the pointer-input handlers that screens put on a modifier (taps that
 * set a state, a scrim or panel that consumes all pointers or taps ...), by kind over one captured
 * value, with the shared ones as constants. No pointer reaches the TV stand-in, so a handler waits
 * for a first pointer event that never comes, until its node goes.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.awaitCancellation

class PointerHandler(@JvmField val captured: Any?, @JvmField val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerScope.invoke() {
        awaitCancellation()
    }

    companion object {
        @JvmField val consumeAll = PointerHandler(null, 0)
        @JvmField val consumeTaps = PointerHandler(null, 2)
        @JvmField val HANDLER_3 = PointerHandler(null, 3)
        @JvmField val HANDLER_4 = PointerHandler(null, 4)
        @JvmField val HANDLER_5 = PointerHandler(null, 5)
        @JvmField val m = PointerHandler(null, 6)
    }
}
