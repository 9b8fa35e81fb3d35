/*
 * Part of the UI toolkit stand-in (see Composer): the toolkit and coroutine internals that
 * DispatchTask's small bodies reach — a limited dispatcher's step and its packed counter, a
 * bring-into-view node with its viewport container and pending requests, a draw layer's shape
 * and outline, the slot table's composition writer, group entries of a step request, a request
 * key of a list's resource and the scope entries of a playback facade. The stand-in lays out and
 * draws nothing: no rectangle is computed, every request counts as visible and no scroll is
 * needed.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** A unit of work a limited dispatcher runs. */
open class Step() {
    /** CaseTask kind 6's (kind, holder) form. */
    constructor(kind: Int, target: Any?) : this()

    open fun run() {}
}

/** A limited dispatcher's packed counter (running count, with a 4-bit slot from bit 27). */
class CounterHolder {
    @JvmField
    val counter: Any = AtomicInteger()
}

/** What a bring-into-view request measures its rectangle by. */
class BoundsProvider

/** A bring-into-view node: the scrollable container it asks, and the rectangle it wants shown. */
class BringIntoViewNode {
    @JvmField
    val container = ViewportContainer()

    companion object {
        /** The stand-in lays nothing out: there is no rectangle to bring into view. */
        @JvmStatic
        fun computeRect(node: BringIntoViewNode, layer: DrawLayerNode?, provider: BoundsProvider?): Bounds? = null
    }
}

/** A scrollable viewport: its size, the bring-into-view requests waiting on it and the focused rectangle. */
class ViewportContainer {
    @JvmField
    var viewportSize = -1L

    @JvmField
    val requests = RequestQueue()

    @JvmField
    var pendingFocus = false

    @JvmField
    var focusedBounds: Action = Action { null }

    fun currentSize(): Long = viewportSize

    /** How far to scroll to show bounds: nothing is laid out, so no scroll. */
    fun computeOffset(bounds: Bounds, size: Long, offset: Long): Long = 0L

    companion object {
        @JvmStatic
        fun isVisible(container: ViewportContainer, bounds: Bounds, size: Long, offset: Long, mask: Int): Boolean = true

        @JvmStatic
        fun scrollDelta(container: ViewportContainer, request: ScrollRequest?, offset: Long): Float = 0f
    }
}

/** A scroll a viewport is asked for. */
class ScrollRequest

/** Where a viewport's scroll delta is handed back. */
class ScrollResultRef {
    @JvmField
    var result: Any? = null
}

/** A waiting bring-into-view request: its rectangle, and what resumes its caller. */
class BringRequest(@JvmField val bounds: Action, @JvmField val continuation: BringContinuation)

fun interface BringContinuation {
    fun resume(value: Any?)
}

/** A growable array (the toolkit's mutable vector). */
class LayerList {
    @JvmField
    var content: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var size = 0

    fun removeAt(index: Int): Any? {
        val item = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return item
    }

    /** Adds item at the end, growing the array when full. */
    fun add(item: Any?): Boolean {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = item
        return true
    }

    /** Removes the first occurrence of item; false when it is not there. */
    fun remove(item: Any?): Boolean {
        for (i in 0 until size) {
            if (content[i] == item) {
                removeAt(i)
                return true
            }
        }
        return false
    }
}

object StateChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** A layer's shape: its outline at a size. */
class LayerShape {
    fun createOutline(size: Long, layoutDirection: Any?, density: Any?): OutlineShape = OutlineShape(null)
}

class OutlineShape(private val rect: Bounds?) {
    fun getBounds(): Bounds? = rect
}

/** What a layer block fills in: shape, clip, size, direction, density and the outline made from them. */
class ShapeScope {
    @JvmField
    var shape = LayerShape()

    @JvmField
    var clip = false

    @JvmField
    var outline: OutlineShape? = null

    @JvmField
    var size = 0L

    @JvmField
    var layoutDirection: Any? = null

    @JvmField
    var density: Any? = null
}

/** A node drawing in a layer: its shape, clip and outline bounds, and the owner to invalidate. */
class DrawLayerNode {
    @JvmField
    var shape: LayerShape? = null

    @JvmField
    var clip = false

    @JvmField
    var outlineBounds: Bounds? = null

    @JvmField
    var roundedBounds: Bounds? = null

    @JvmField
    var initialized = false

    @JvmField
    val owner = LayerOwner()

    companion object {
        @JvmField
        val SCRATCH = ShapeScope()
    }
}

class LayerOwner {
    fun invalidate() {}
}

/** A rectangle in whole pixels. */
class IntBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

/** Where a step request starts reading. */
class Anchor

/** A step request over group entries: its position, moved by skip. */
class StepRequest(@JvmField val entries: List<Any?>) {
    @JvmField
    var position = 0

    fun skip(count: Int) {
        position += count
    }

    fun indexOf(anchor: Anchor?): Int = entries.indexOf(anchor)
}

/** The entries that follow a group key, and the current value. */
class StepOptions {
    fun entriesFor(key: Int?): List<Any?> = emptyList()

    fun current(): Any? = null
}

class GroupEntry(@JvmField val start: Int, @JvmField val data: Any?, @JvmField val key: Int?)

class GroupResult(@JvmField val entries: List<*>, @JvmField val current: Any?)

/** The composition writer a runner swaps while it applies changes. */
class CompositionRunner {
    @JvmField
    val writer = WriterState()

    @JvmField
    var slots: SlotStore? = null

    @JvmField
    var groupCounts: IntArray? = null

    @JvmField
    var pendingMap: IndexMap? = null
}

class WriterState {
    @JvmField
    var target: ChangeTarget? = null

    @JvmField
    var enabled = true
}

class ChangeTarget

class SlotStore

class IndexMap

/** A list's loaded resource, its request config and the key made of both. */
class ResourceValue

class RequestConfig : HeldValue

class RequestKey(@JvmField val config: RequestConfig?, @JvmField val value: ResourceValue?)

class LoadedResult(@JvmField val scheme: ListScrollState, @JvmField val value: ResourceValue?, @JvmField val scope: ComposeScope?, @JvmField val info: RequestKey)

/** A playback facade's scope entries, by scope key. */
class PlaybackFacade {
    @JvmField
    var scopeEntries: ScopeTable? = null
}

/**
 * A key of the dispatch scope tables; as the text toolkit's saver (Codecs' keys,
 * RememberedStateHolder.SAVER) it pairs a save function (scope, value) with a restore function.
 */
open class ScopeKey @JvmOverloads constructor(@JvmField val save: Any? = null, @JvmField val restore: Any? = null) : ValueMapper {
    @Suppress("UNCHECKED_CAST")
    override fun map(obj: Any?): Any? =
        (restore as? Function1<Any?, Any?> ?: throw UnsupportedOperationException("no restorer")).invoke(obj)

    @Suppress("UNCHECKED_CAST")
    override fun mapWith(mapperScope: MapperScope?, obj: Any?): Any? =
        (save as? Function2<Any?, Any?, Any?> ?: throw UnsupportedOperationException("no saver")).invoke(mapperScope, obj)
}

class ScopeTable {
    private val entries = HashMap<Any?, Any?>()

    fun get(key: Any?): Any? = entries[key]

    fun set(key: Any?, value: Any?) {
        entries[key] = value
    }
}
