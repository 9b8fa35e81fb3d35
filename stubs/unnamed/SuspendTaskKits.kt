/*
 * Part of the UI toolkit stand-in (see Composer): the runtime's, text field's and gesture code's
 * internal holders that SuspendTask's toolkit routines reach — a text-input session and its
 * connection, an editor's observed state and layout, the bring-into-view request, a state's
 * produced value, an image decode, the recomposer's runner bookkeeping (its running drivers, kept
 * as an ordered set of links), a snapshot-flow's read observer, pointer-gesture detection and a
 * drag's events and velocity. The stand-in runs no platform text input, lays out no text and gets
 * no pointer events (a TV sends keys): these hold what the routines read and write.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import java.io.File
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

// ---- text input (SuspendTask cases 0-2) ----

/** Holds the connection of the input session that runs (null when none). */
class SessionHolder {
    @JvmField
    var connection: InputConnectionState? = null
}

fun interface TextInputListener {
    fun onEdit(text: String)
}

class ListenerAdapter(@JvmField val listener: TextInputListener)

/** The keyboard's controller for a view (the stand-in shows no keyboard). */
class ImeController(@JvmField val view: View)

class InputConnectionState(@JvmField val view: View, @JvmField val listener: ListenerAdapter, @JvmField val ime: ImeController)

/** A platform input session on view: it runs until cancelled (text reaches the focused field as keys). */
class InputSession(@JvmField val view: View) {
    suspend fun start(@Suppress("UNUSED_PARAMETER") connection: InputConnectionState): Nothing = awaitCancellation()
}

object InputFlags {
    /** Whether the keyboard controller runs beside a session (off: the stand-in has no keyboard). */
    @JvmField
    var enabled = false
}

/** An editor: its layout inputs and the input session it has open. */
class EditorState(@JvmField val layout: EditorLayout) {
    @JvmField
    var session: Any? = null
}

class EditorLayout(@JvmField val style: TextStyle, @JvmField val density: Float, @JvmField val fontResolver: Any?)

object CoroutineSupport {
    @JvmStatic
    fun endSession(editor: EditorState) {
        editor.session = null
    }
}

/** Reads a state's value (kind 8), as an observation re-reads it. */
class StateValueReader(private val state: MutableState<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}

object StateObservation {
    /** What reader reads, again after each change (SuspendTask case 12). */
    @JvmStatic
    fun observe(reader: () -> Any?): Flow<Any?> = flow { SuspendTask(reader).invoke(this) }
}

open class EditorController

open class ImeOptionsHolder

/** The input service: which editor has a session open, and with what controller and options. */
open class InputService {
    @JvmField
    var active: EditorState? = null
}

/** An editor's session follows its observed state (kind 1): open while the state is true. */
class TextFieldCollector(
    private val editor: EditorState,
    private val controller: EditorController,
    private val service: InputService,
    private val options: ImeOptionsHolder,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == true) {
            editor.session = controller to options
            service.active = editor
        } else {
            CoroutineSupport.endSession(editor)
            if (service.active === editor) service.active = null
        }
    }
}

/** Asks its scrolling parents to show a rect (the stand-in lays nothing out: the last one asked is kept). */
class ViewportRequester {
    @JvmField
    var requested: Bounds? = null

    suspend fun bringIntoView(bounds: Bounds) {
        requested = bounds
    }
}

class LayoutInput(@JvmField val annotated: AnnotatedString)

/** A laid-out text: the caret's rect at each offset. */
class EditorLayoutResult(@JvmField val input: LayoutInput, private val carets: List<Bounds>) {
    fun cursorRect(offset: Int): Bounds = carets.getOrElse(offset) { Bounds.ZERO }
}

class LayoutHolder(@JvmField val result: EditorLayoutResult)

// ---- produced values and images (cases 3, 10) ----

interface ValueProducer<T> {
    var value: T
}

class ImageSpec(@JvmField val source: Any?)

class TargetSize(@JvmField val width: Int, @JvmField val height: Int)

/** Decodes source (bytes or a file) to at most the target's width; null when it is neither or no image. */
class ImageDecodeTask(
    @Suppress("UNUSED_PARAMETER") loader: ImageLoader,
    private val source: Any?,
    @Suppress("UNUSED_PARAMETER") attempt: Int,
    @Suppress("UNUSED_PARAMETER") owner: ImageLoader,
    private val size: TargetSize,
    @Suppress("UNUSED_PARAMETER") options: ImageOptions,
    @Suppress("UNUSED_PARAMETER") allowInexact: Boolean,
) {
    suspend fun execute(@Suppress("UNUSED_PARAMETER") loader: ImageLoader): Bitmap? = withContext(Dispatchers.IO) {
        val bytes = when (source) {
            is ByteArray -> source
            is File -> source.readBytes()
            else -> null
        }
        bytes?.let { ImageLoader.decode(it, size.width) }
    }
}

// ---- the recomposer's runner (case 11) ----

fun interface ScopeInvalidator {
    fun invalidate(entry: ScopeEntry, instance: Any?)
}

class Composition2(@JvmField val slots: SlotEntries)

class SlotEntries(@JvmField val entries: List<Any?>)

/** A link of the running set: the previous and next member (Markers.END at either end). */
class Links(@JvmField val previous: Any?, @JvmField val next: Any?)

object Markers {
    @JvmField
    val END = Any()
}

/** An immutable map of links; added gives a copy with one more. */
class LinkMap(private val map: Map<Any?, Any?>) {
    fun containsKey(key: Any?): Boolean = map.containsKey(key)

    operator fun get(key: Any?): Any? = map[key]

    fun added(key: Any?, value: Any?): LinkMap = LinkMap(map + (key to value))
}

/** An insertion-ordered set kept as first, last and the links between members. */
class OrderedSet(@JvmField val first: Any?, @JvmField val last: Any?, @JvmField val links: LinkMap) {
    fun isEmpty(): Boolean = first === Markers.END

    companion object {
        @JvmField
        val EMPTY = OrderedSet(Markers.END, Markers.END, LinkMap(emptyMap()))
    }
}

class DriverInfo {
    @Volatile
    @JvmField
    var running = true

    companion object {
        @JvmStatic
        fun markStopped(info: DriverInfo) {
            info.running = false
        }
    }
}

/** A recomposer: its runner job, its compositions, and the work its apply observer marks. */
class RecompositionDriver {
    @JvmField
    val stateLock = Any()

    @JvmField
    var runnerJob: Job? = null

    @JvmField
    val info = DriverInfo()

    @JvmField
    val compositions = ArrayList<Composition2>()

    /** Changes applied since the runner last took them. */
    @JvmField
    var pendingChanges: Any? = null

    fun pendingWorkLocked(): Any? = if (runnerJob == null) null else pendingChanges

    companion object {
        /** The infos of the drivers whose runner runs. */
        @JvmField
        val runningDrivers = MutableStateFlow<Any?>(OrderedSet.EMPTY)

        @JvmStatic
        fun registerRunnerJob(driver: RecompositionDriver, job: Job) {
            synchronized(driver.stateLock) {
                check(driver.runnerJob == null) { "Recomposer already running" }
                driver.runnerJob = job
            }
        }

        @JvmStatic
        fun knownCompositions(driver: RecompositionDriver): List<Composition2> = synchronized(driver.stateLock) { driver.compositions.toList() }
    }
}

/** Kind 19: the driver's apply observer, which notes the applied changes as pending work. */
class DriverLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val driver: RecompositionDriver) : (Any?, Any?) -> Unit {
    override fun invoke(changed: Any?, snapshot: Any?) {
        synchronized(driver.stateLock) { driver.pendingChanges = changed }
    }
}

/** The recompose-and-apply loop that a runner runs with a frame clock. */
fun interface RecomposeLoop {
    suspend fun run(clock: FrameClockSource)
}

open class FrameClockSource

/** Kind 27: runs the loop with the clock. */
class RunnerBlock(
    private val loop: RecomposeLoop,
    private val clock: FrameClockSource,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = loop.run(clock)
}

// ---- snapshot flow (case 12) ----

interface ReadTracker {
    fun track(changes: Channel<Any?>)

    fun stopTracking(changes: Channel<Any?>)

    fun dispose()
}

/** The stand-in's states tell no reader outside a composition: a change is looked for each frame (16 ms). */
class DefaultReadTracker : ReadTracker {
    private val timers = HashMap<Channel<Any?>, Timer>()

    override fun track(changes: Channel<Any?>) {
        synchronized(timers) {
            if (changes !in timers) timers[changes] = timer(daemon = true, period = 16L) { changes.trySend(Unit) }
        }
    }

    override fun stopTracking(changes: Channel<Any?>) {
        synchronized(timers) { timers.remove(changes)?.cancel() }
    }

    override fun dispose() {
        synchronized(timers) {
            timers.values.forEach { it.cancel() }
            timers.clear()
        }
    }
}

/** Reads a block with its reads watched: changes hears of a change. */
class ReadObserver(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") nested: Boolean) {
    @JvmField
    var tracker: Any? = null

    fun read(changes: Channel<Any?>, block: () -> Any?): Any? {
        (tracker as ReadTracker?)?.track(changes)
        return block()
    }
}

object ComposeChecks {
    @JvmStatic
    fun reportError(message: String) {
        throw IllegalStateException(message)
    }
}

// ---- gestures and drags (cases 14, 16) ----

/** A node's pointer input: the events that reach it (none on a TV). */
class PointerInputHandle {
    @JvmField
    val events = Channel<Any?>(Channel.UNLIMITED)
}

open class GestureConfig

fun interface GestureCallbacks {
    fun onEvent(event: Any?)
}

/** Kind 2: a gesture detector's handling of one pointer event. */
class GestureBlock(
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") config: GestureConfig,
    @Suppress("UNUSED_PARAMETER") state: GestureState,
    private val callbacks: GestureCallbacks,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    fun onEvent(event: Any?) = callbacks.onEvent(event)
}

object GestureDetection {
    @JvmStatic
    suspend fun awaitGestures(handle: PointerInputHandle, block: GestureBlock) {
        for (event in handle.events) block.onEvent(event)
    }
}

/** A drag's move: its packed delta (x in the high 32 bits), its time and whether it ends the drag. */
class DragEvent(@JvmField val delta: Long, @JvmField val uptime: Long, @JvmField val isFinal: Boolean) {
    fun merge(other: DragEvent): DragEvent {
        val x = Float.fromBits((delta shr 32).toInt()) + Float.fromBits((other.delta shr 32).toInt())
        val y = Float.fromBits((delta and 0xffffffffL).toInt()) + Float.fromBits((other.delta and 0xffffffffL).toInt())
        return DragEvent((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL), other.uptime, isFinal || other.isFinal)
    }
}

class EventHolder(@JvmField var current: Any?)

/** A draggable's axis: packed offsets to the axis value and back, reversed when the layout asks. */
class AxisMapper(private val vertical: Boolean, private val reversed: Boolean, private val onDelta: (Float) -> Unit) {
    fun toAxis(offset: Long): Float = Float.fromBits((if (vertical) offset and 0xffffffffL else offset shr 32).toInt())

    fun toOffset(value: Float): Long {
        val bits = value.toRawBits().toLong() and 0xffffffffL
        return if (vertical) bits else bits shl 32
    }

    fun reverseIfNeeded(value: Float): Float = if (reversed) -value else value

    fun reverseOffset(offset: Long): Long = toOffset(reverseIfNeeded(toAxis(offset)))

    fun dispatch(value: Float) = onDelta(value)
}

interface DragScope {
    fun dragBy(offset: Long, source: Int): Long
}

class AxisVelocity {
    private val points = ArrayList<Pair<Long, Float>>()

    fun addPoint(value: Float, uptime: Long) {
        points.add(uptime to value)
    }
}

class TrackerPair(@JvmField val x: Any?, @JvmField val y: Any?)

/** A drag in progress: its axis, its pending events and its velocity trackers. */
class ScrollDriver(@JvmField val axis: Any?) {
    @JvmField
    val events = Channel<DragEvent>(Channel.UNLIMITED)

    @JvmField
    val trackers: Any? = TrackerPair(AxisVelocity(), AxisVelocity())

    companion object {
        @JvmStatic
        fun pollEvent(events: Channel<DragEvent>): DragEvent? = events.tryReceive().getOrNull()
    }
}
