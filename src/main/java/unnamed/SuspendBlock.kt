/*
 * A suspend block launched on a coroutine scope, its body chosen by kind (the program's compiled
 * lambdas extend it, such as ResultUnwrapper). Kind 21 is BACK on home while focus requests are
 * queued for home: instead of asking to exit, the queue is worked off after a frame, each request
 * in turn until one takes the focus.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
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

    /** Kind 3 (SuspendTask's input session): the keyboard controller, which runs while the session does. */
    constructor(@Suppress("UNUSED_PARAMETER") holder: SessionHolder, @Suppress("UNUSED_PARAMETER") ime: ImeController, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        shellFocus = null
    }

    /** Kind 26 (SuspendTask's drag): the drag's next event. */
    private var events: kotlinx.coroutines.channels.Channel<DragEvent>? = null

    constructor(events: kotlinx.coroutines.channels.Channel<DragEvent>, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        shellFocus = null
        this.events = events
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val next = events ?: return super.invoke(p1, p2)
        val body: suspend CoroutineScope.() -> Any? = { next.receive() }
        return body.startCoroutineUninterceptedOrReturn(p1 as CoroutineScope, p2 as Continuation<Any?>)
    }

    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (kind == 3) kotlinx.coroutines.awaitCancellation()
        val queue = shellFocus?.focusQueue ?: return
        FrameClocks.monotonicFrameClock(coroutineContext).withFrameNanos(FrameCallback(16))
        while (queue.isNotEmpty()) {
            if (Callback3.requestFocus(queue.removeAt(0) as? Callback3)) return
        }
    }
}
