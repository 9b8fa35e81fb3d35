/*
 * Stand-in for the UI toolkit's focusable node parts that a focus change reaches through
 * BoundMethodReference's focus variants (0: the pinning node, 1: the focus-tracking node): the
 * nodes' fields, the read of the pinnable item a node sits in, the focus interactions a node
 * reports to its interaction source, and the bring-into-view task started on a gain. The stand-in's
 * focusable is FocusOwner's own and builds none of these nodes; the stand-in lays nothing out, so
 * bringing a node into view moves nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The pinnable item (ConsumerState) a node sits in; lists that pin their items provide it. */
object PinnableLocals {
    @JvmField
    val LOCAL = CompositionLocal { null }
}

/** A node that pins the item it sits in while it holds the focus. */
open class PinnableFocusNode : ModifierNode() {
    @JvmField
    var pinnedHandle: ConsumerState? = null
}

/** Where a node is placed: the node of the placed layout. */
class CoordinatesHolder(private val node: ModifierNode) {
    fun getNode(): ModifierNode = node
}

/** The focus interaction a node reports when it gains the focus. */
class KeyboardShowEvent : InputEvent

/** The end of the focus interaction show, reported when the node loses the focus. */
class KeyboardHideEvent(@JvmField val show: KeyboardShowEvent) : InputEvent

/** A focusable node: its focus listener, pin, placement and interaction source. */
open class FocusTrackingNode : ModifierNode() {
    @JvmField var onFocusChanged: ValueCallback? = null
    @JvmField var focusPinHandle: ConsumerState? = null
    @JvmField var coordinates: CoordinatesHolder? = null
    @JvmField var eventDispatcher: LoadDispatcher? = null
    @JvmField var focusEvent: KeyboardShowEvent? = null

    /** The node's scope: made on first use, on the main thread, and cancelled when the node detaches. */
    fun getCoroutineScope(): CoroutineScope = scope ?: kotlinx.coroutines.MainScope().also { scope = it }

    /** The node's focused bounds changed: its semantics are read again. */
    fun invalidateFocus() = Invalidation.invalidate(this)

    /** Reports an interaction to the source. */
    fun emitEvent(source: LoadDispatcher, event: Any?) = source.emit(event)
}

/** Reads where node sits (kinds 12 and 14: the pinnable item), giving the result to handleRef.value. */
class ReadObserverBlock(private val handleRef: ContinuationOwner, private val kind: Int, private val node: ModifierNode) : Action {
    override fun invoke(): Any? {
        handleRef.value = NodeTraversal.currentValueOf(node, PinnableLocals.LOCAL)
        return Unit
    }
}

object ObserverUtils {
    /** Runs block; the stand-in's nodes observe no reads, so nothing reruns it later. */
    @JvmStatic
    fun observeReads(node: ModifierNode, block: Action) {
        block.invoke()
    }
}

/** Kind 3: brings a node that gained the focus into view (the stand-in lays nothing out: nothing moves). */
class NodeCoroutineTask(@Suppress("UNUSED_PARAMETER") node: ModifierNode, completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    SuspendLambda(2, completion), SuspendFunction {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
    }
}
