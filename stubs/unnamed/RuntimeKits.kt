/*
 * Part of the UI toolkit stand-in (see Composer): the runtime's internal holders that SwitchLambda's
 * completion handlers and key handlers reach — a frame clock and its awaiters (broadcast and
 * Choreographer clocks), a writable snapshot, a registry of pending callbacks, a tracker of observed
 * scopes held by weak references, the text field's state (LifecycleOwner3: its handle mode and its
 * key action) and selection, the item-key shapes of the lazy lists (Indexed*Lambda), the focus
 * requesters of a list (ListFocus), the tag of a chip (TaggedItem) and the text-input session
 * pieces a ViewScopeHolder starts. The stand-in runs no frame loop and no platform text-input
 * session (text comes in through the focused field): these hold what the handlers read and write,
 * and a session started in a view's scope waits until that scope is cancelled.
 */
package unnamed

import android.view.Choreographer
import java.lang.ref.WeakReference

/** A frame clock: the awaiters of the next frame, under its lock. */
open class FrameClock {
    @JvmField
    val lock = Any()

    @JvmField
    val awaiters = ArrayList<Any?>()
}

/** One awaiter of a frame: onFrame gets the frame time in nanoseconds. */
class FrameAwaiter(@JvmField val onFrame: ValueCallback) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        onFrame.invoke(frameTimeNanos)
    }
}

/** A frame clock over the platform's Choreographer. */
class ChoreographerClock(@JvmField val choreographer: Choreographer) : FrameClock()

/** A snapshot opened for writing, with its scope request and read and write observers. */
class WritableSnapshot(
    id: Long,
    @JvmField val request: ScopeRequest?,
    @JvmField val readObserverCallback: ValueCallback?,
    @JvmField val writeObserverCallback: ValueCallback?
) : Snapshot(id)

/** Callbacks waiting for a result, under the registry's lock. */
class CallbackRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val callbacks = ArrayList<PendingCallback>()
}

/** A callback waiting in a CallbackRegistry. */
class PendingCallback(@JvmField val onResult: ValueCallback?)

/** A growable array of references (content holds size of them). */
class RefVector {
    @JvmField
    var content: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var size = 0

    fun add(value: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = value
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

/** A weak reference to an observed scope. */
class WeakRef(referent: Any?) : WeakReference<Any?>(referent)

/** What an observed scope holds while it is observed. */
class ScopeEntry(@JvmField val value: Any?) {
    /** The composition that runs the entry's scope again when told (a recomposer's restart). */
    @JvmField
    var owner: ScopeInvalidator? = null

    /** Whether the entry's scope is still in use (a playback facade marks it inactive before reuse). */
    @JvmField
    var active = true
}

/** A scope observed through a ScopeTracker; release lets its current entry go. */
class ObservedScope {
    @JvmField
    var current: ScopeEntry? = null

    @JvmField
    var released: ScopeEntry? = null

    fun release(entry: ScopeEntry) {
        released = entry
    }
}

/** The observed scopes of one owner, held weakly; disposed once its owner goes. */
class ScopeTracker {
    @JvmField
    val lock = Any()

    @JvmField
    var disposed = false

    @JvmField
    val references = RefVector()
}

/** A task that its completion handler cancels. */
fun interface CancelableTask {
    fun cancel()
}

/** A no-argument callback that also runs as a task (the text field's key action). */
open class CallbackImpl(@JvmField val block: Action) : Callback {
    override fun invoke(): Any? = block.invoke()

    fun run() {
        invoke()
    }
}

/** The text field's handle mode: no handle, a selection, or a cursor. */
enum class EditMode { None, Selection, Cursor }

/** A selection that select replaces (null clears it). */
open class SelectionState {
    @JvmField
    var selectedKey: Any? = null

    fun select(key: Any?) {
        selectedKey = key
    }
}

/**
 * The text field's state: its handle mode, the action its OK key runs, and what its node last
 * handed it (value, keyboard action, options, change callback, owner, scope, local).
 */
open class LifecycleOwner3 {
    var mode: EditMode = EditMode.None

    @JvmField
    var callback: Callback? = null

    @JvmField
    var value: Interaction? = null

    @JvmField
    var action: ActionFunction? = null

    @JvmField
    var config: NodeConfig? = null

    @JvmField
    var onChange: ValueCallback? = null

    @JvmField
    var owner: Any? = null

    @JvmField
    var scope: kotlinx.coroutines.CoroutineScope? = null

    @JvmField
    var localEntry: LocalEntry? = null

    // The legacy text field's state as CaseTask kind 2 and PlaybackViewModelAction read it.
    @JvmField var listener: ListenerHolder? = null
    @JvmField var actionOne: PlaybackViewModelAction? = null
    @JvmField var actionTwo: PlaybackViewModelAction? = null
    @JvmField var token: ListenerToken? = null
    @JvmField var session: Session? = null
    @JvmField val toggleState = StateHolder<Any?>(false)
    @JvmField var track: Song? = null
    @JvmField val statusState = StateHolder<Any?>(SearchStatus.None)
    @JvmField val filterFlag = StateHolder<Any?>(false)
    @JvmField val visibleState = StateHolder<Any?>(false)
    @JvmField val history = java.util.ArrayDeque<Any?>()
    @JvmField var update = ScopeUpdate(null)
    @JvmField var clearChannel = java.util.function.Function<Any?, Any?> { it }
    var selection = 0L
    var composition = 0L

    /** Whether the field holds the focus (StateChangeHandler sets it as the focus changes). */
    @JvmField val focusState = StateHolder<Any?>(false)

    fun hasFocus(): Boolean = focusState.value == true

    /** Ready once an input listener is held. */
    fun isReady(): Boolean = listener != null

    fun currentSession(): Session? = session
}

/** The holder of a legacy text field's input listener, the token of its input session, and its session. */
class ListenerHolder

class ListenerToken(@JvmField val holder: ReferenceHolder, @JvmField val service: Any?)

class SessionEvent

class Session {
    @JvmField
    var lastEvent: SessionEvent? = null
}

/** The item-key shapes of the lazy lists: the key (or content type) of the item at index. */
fun interface IndexedItemLambda {
    fun apply(index: Int, item: Any?): Any?
}

fun interface IndexedEntryLambda {
    fun apply(index: Int, item: Any?): Any?
}

fun interface IndexedRowLambda {
    fun apply(index: Int, item: Any?): Any?
}

fun interface IndexedCellLambda {
    fun apply(index: Int, item: Any?): Any?
}

fun interface IndexedTileLambda {
    fun apply(index: Int, item: Any?): Any?
}

/** The focus requesters of a song list: the first row's, and one a song key. */
class ListFocus(@JvmField val first: Row, @JvmField val requesterForKey: ValueCallback) {
    /** A row's focus requester. */
    class Row(@JvmField val requester: Callback3)
}

/** A chip's tag: the key a focused chip selects. */
open class TaggedItem(@JvmField val key: String)

/** The default items of a tag row (none). */
object ItemDefaults {
    @JvmField
    val items: List<Any?> = emptyList()
}

/** The text-input session of a view's scope (ViewScopeHolder.dispatch): its lifecycle owner and scope. */
class TextInputSessionFactory(@JvmField val lifecycleOwner: Any?, @JvmField val holder: ViewScopeHolder)

/** The body a text-input session runs in its scope. */
class SessionBody(@JvmField val holder: ViewScopeHolder)

/** Starts a session: its factory, the pending-session reference and its body. */
class SessionLauncher(
    @JvmField val factory: TextInputSessionFactory,
    @JvmField val pending: java.util.concurrent.atomic.AtomicReference<Any?>,
    @JvmField val body: SessionBody
)

object ScopeUtils {
    /** Runs a session until its scope is cancelled: the pending reference holds it meanwhile. */
    @JvmStatic
    suspend fun runInScope(launcher: SessionLauncher): Nothing {
        launcher.pending.set(launcher)
        try {
            kotlinx.coroutines.awaitCancellation()
        } finally {
            launcher.pending.compareAndSet(launcher, null)
        }
    }
}
