/*
 * Stand-in for the UI toolkit and coroutine-library internals that AppTaskCoroutine's kinds 0-3, 7-11,
 * 19 and 27-29 name (press/hover interaction sinks, snapshotFlow, channelFlow producers, the
 * snapshot-apply channel, bring-into-view requests, MutatorMutex, marquee, event streams). The real
 * toolkit keeps these inside its own classes; the stand-in gives each only the members that
 * AppTaskCoroutine calls, doing nothing (nothing in the program starts those kinds); the exceptions
 * are StartMode, the coroutine library's CoroutineStart, and CancellableWaiter, a working resume
 * handle that PlayerSession uses too.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.intercepted as interceptedContinuation

// ---- interactions (kinds 0, 9) ----
open class InteractionSink { open fun emit(interaction: Any?, continuation: Continuation<*>): Any? = Unit }
open class PressEvent
open class HoverEvent
open class ReleaseHandle { open fun release() {} }

// ---- snapshot flow (1), channels (3, 10, 11) ----
open class ObservedState
open class ProduceScope
class ValueReader(val kind: Int, val state: Any?)
class StateChangeCollector(val scope: Any?, val observed: Any?, val target: Any?, val mask: Int)
class SnapshotFlow { fun collect(collector: Any?, continuation: Continuation<*>): Any? = Unit }
object SnapshotFlows { @JvmStatic fun snapshotFlow(reader: ValueReader): SnapshotFlow = SnapshotFlow() }
open class FlowSink
open class ChannelFlowSource(@JvmField val context: kotlin.coroutines.CoroutineContext,
                             @JvmField val capacity: Int, @JvmField val overflow: Any?)
class ScopedLambda(val a: Any?, val b: Any?, val c: Any?, val kind: Int) {
    constructor(a: Any?, b: Any?, kind: Int) : this(a, b, null, kind)
}
class WorkResultHolder(@JvmField val future: java.util.concurrent.atomic.AtomicReference<Any?>)
class ProducerTask(val context: Any?, val channel: Any?) { fun start(mode: StartMode, receiver: Any?, block: Any?) {} }
object ChannelFactory { @JvmStatic fun createChannel(capacity: Int, mask: Int, overflow: Any?): Any? = null }
object FlowEmitters { @JvmStatic fun emitAll(collector: Any?, producer: Any?, cancel: Boolean, continuation: Continuation<*>): Any? = Unit }
/** How a coroutine starts: the coroutine library's own CoroutineStart. */
typealias StartMode = kotlinx.coroutines.CoroutineStart
open class SendPort { open fun send(continuation: Continuation<*>, message: Any?): Any? = Unit; open fun cancel(cause: Any?) {} }
open class MessageChannel : SendPort()
open class BufferedMessageChannel : MessageChannel()
class ChannelCursor(val channel: BufferedMessageChannel) {
    fun hasNext(continuation: Continuation<*>): Any? = false
    fun next(): Any? = Unit
}
class ValueMessage(val value: StreamValue?)
object SnapshotSignals { @JvmField val sent = java.util.concurrent.atomic.AtomicBoolean(false) }
class GlobalSnapshotView { @JvmField var modified: Set<Any?>? = null }
object SnapshotRegistry {
    @JvmField val lock = Any()
    @JvmField val globalSnapshot = GlobalSnapshotView()
    @JvmStatic fun advanceGlobal() {}
    /** Who is told of applied changes (observer(changed, snapshot)), until its handle is disposed. */
    @JvmField val applyObservers = java.util.concurrent.CopyOnWriteArrayList<(Any?, Any?) -> Unit>()
    @JvmStatic fun addApplyObserver(observer: (Any?, Any?) -> Unit): ObserverHandle {
        applyObservers.add(observer)
        return ObserverHandle { applyObservers.remove(observer) }
    }
}
fun interface ObserverHandle { fun dispose() }
object FlowOps { @JvmStatic fun awaitValue(stream: ValueStream?, continuation: Continuation<*>): Any? = null }

// ---- bring into view (2) ----
class RequestList { @JvmField var content: Array<Any?> = arrayOf(); @JvmField var size = 0; fun add(index: Int, item: Any?) {} }
class RequestQueue { @JvmField val requests = RequestList(); @JvmField val items = LayerList() }
class ViewContainer { @JvmField val requestQueue = RequestQueue(); @JvmField var animationRunning = false; fun startAnimation(delayMs: Long) {} }
open class VisibilityRequester { @JvmField val viewNode = ViewContainer() }
fun RectBounds?.intersect(other: RectBounds): RectBounds? = null
open class RequestingLayout
open class BoundsCallback { open fun compute(): Any? = null }
class RequestBounds(node: Any?, layout: RequestingLayout?, @JvmField val callback: BoundsCallback?) {
    fun compute(): Any? = callback?.compute()
}
class ViewRequest(@JvmField val currentBounds: RequestBounds, @JvmField val continuation: CancellableWaiter)
/**
 * A suspended caller's resume handle (the coroutine library's cancellable continuation, which it keeps
 * internal; PlayerSession names it Cancellable). getResult answers COROUTINE_SUSPENDED until a result
 * comes, or the result when it came first; after that the first resumeWith or cancel resumes
 * delegate, and any later one is ignored. resumeWith takes a plain value or a Result. Once
 * initCancellability has run, the cancelling of the caller's job cancels the waiter; cancel runs the
 * handlers given to invokeOnCancellation that are functions of the cause, then resumes the caller
 * with the cause.
 */
class CancellableWaiter(val mode: Int, val delegate: Continuation<*>) {
    private val state = java.util.concurrent.atomic.AtomicReference<Any?>(UNDECIDED)
    private val handlers = java.util.concurrent.CopyOnWriteArrayList<Any?>()
    @Volatile private var jobHandle: kotlinx.coroutines.DisposableHandle? = null

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun initCancellability() {
        val job = delegate.context[kotlinx.coroutines.Job] ?: return
        jobHandle = job.invokeOnCompletion(true, true) { cause -> if (cause != null) cancel(cause) }
    }

    fun resumeWith(value: Any?) {
        complete(if (value is Result<*>) value as Result<Any?> else Result.success(value))
    }

    fun invokeOnCancellation(handler: Any?) {
        handlers.add(handler)
    }

    fun cancel(cause: Throwable?): Boolean {
        if (state.get() === DONE || state.get() is Result<*>) return false
        val failure = cause ?: java.util.concurrent.CancellationException("cancelled")
        for (handler in handlers) (handler as? (Throwable?) -> Any?)?.invoke(failure)
        return complete(Result.failure(failure))
    }

    fun getResult(): Any? {
        if (state.compareAndSet(UNDECIDED, SUSPENDED)) return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        return (state.get() as Result<Any?>).getOrThrow()
    }

    private fun complete(result: Result<Any?>): Boolean {
        while (true) {
            val current = state.get()
            if (current === UNDECIDED) {
                if (state.compareAndSet(UNDECIDED, result)) break
            } else if (current === SUSPENDED) {
                if (state.compareAndSet(SUSPENDED, DONE)) {
                    jobHandle?.dispose()
                    (delegate as Continuation<Any?>).resumeWith(result)
                    return true
                }
            } else {
                return false
            }
        }
        jobHandle?.dispose()
        return true
    }

    private companion object {
        val UNDECIDED = Any()
        val SUSPENDED = Any()
        val DONE = Any()
    }
}
class BoundAction(val queue: Any?, val kind: Int, val request: Any?)
object ScrollContainerNode {
    @JvmStatic fun isFullyVisible(container: Any?, bounds: Any?, a: Long, b: Long, mask: Int): Boolean = true
}
object ContinuationUtils {
    @JvmStatic fun intercepted(continuation: Continuation<*>): Continuation<*> = continuation.interceptedContinuation()
}
object CoreHelpers {
    @JvmStatic fun until(start: Int, end: Int): IntRange = start until end
    @JvmStatic fun coroutineScope(block: Any?, continuation: Continuation<*>): Any? = Unit
}

// ---- mutator (7, 8) ----
open class MutationScope
open class MutationPriority
open class MutationOwner(@JvmField val inProgress: AnyValueState, @JvmField val mutex: Any?, @JvmField val scope: Any?)
class MutateBlock(val priority: MutationPriority?, val lock: Any?, val block: Any?, val target: Any?, val extra: Any?)

// ---- marquee (19) ----
open class MarqueeNode(@JvmField val offset: AnimationState<Any?, Any?>, @JvmField var velocity: Float, @JvmField val density: Density)
class MarqueeLayout(@JvmField val density: Density)
/** The decompiled call shape of AnimationState.snapTo (receiver, continuation, value). */
fun AnimationState<Any?, Any?>.snapTo(continuation: Continuation<*>, value: Any?): Any? =
    (suspend { snapTo(value) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

// ---- event stream, inner scope (27, 28, 29) ----
open class EventStream { open fun collect(scope: Any?, handler: Any?, continuation: Continuation<*>): Any? = Unit }
open class InnerScope
open class ScopeRunner { open fun run(action: Any?, continuation: Continuation<*>): Any? = Unit }
open class ScopeBinder { @JvmField var currentScope: Any? = null; @JvmField var innerScope: Any? = null }
class InnerAction(val scope: InnerScope?, val kind: Int, val binder: ScopeBinder?)
