/*
 * A suspend block launched on a coroutine scope, its body chosen by kind (the program's compiled
 * lambdas extend it, such as ResultUnwrapper). Kind 21 is BACK on home while focus requests are
 * queued for home: instead of asking to exit, the queue is worked off after a frame, each request
 * in turn until one takes the focus.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import tv.prism.MainActivity

open class SuspendBlock : SuspendLambda, Function2<Any?, Any?, Any?> {
    private val kind: Int
    private val shellFocus: LibraryState?

    constructor(completion: Continuation<*>?) : super(2, completion) {
        kind = -1
        shellFocus = null
    }

    /** Kind 21, as BackPressHandler builds it. */
    constructor(
        @Suppress("UNUSED_PARAMETER") activity: MainActivity,
        shellFocus: LibraryState,
        @Suppress("UNUSED_PARAMETER") homeBackResolver: Action?,
        @Suppress("UNUSED_PARAMETER") markHomePendingFocusRequest: ValueCallback?,
        completion: Continuation<*>?,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.shellFocus = shellFocus
    }

    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val queue = shellFocus?.focusQueue ?: return
        FrameClocks.monotonicFrameClock(coroutineContext).withFrameNanos(FrameCallback(16))
        while (queue.isNotEmpty()) {
            if (Callback3.requestFocus(queue.removeAt(0) as? Callback3)) return
        }
    }
}
