/*
 * Part of the UI toolkit stand-in (see Composer): the lazy list's internals that LayoutUtils
 * reaches — the layout info of the last pass (visible items, viewport, child constraints), item
 * prefetch (state, scheduler, executors, requests), the interval list that a list's content block
 * fills (one interval per item call, with its key provider, content type and content), and the
 * scroll scope of an animated scroll. The stand-in lays nothing out: no item is ever visible and no
 * prefetch scheduler is installed, so prefetching hands back the no-op handle.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/** What a lazy list's last layout placed: the stand-in lays nothing out, so no item is visible. */
class LayoutInfo(
    @JvmField val visibleItems: List<ListEntry>,
    @JvmField val viewportStart: Int,
    @JvmField val viewportEnd: Int,
    @JvmField val afterPadding: Int,
    @JvmField val childConstraints: Long
) {
    constructor() : this(emptyList(), 0, 0, 0, 0L)

    /** Where the viewport starts (the offset of the list's first visible pixel). */
    val startOffset: Int
        get() = viewportStart

    val visibleItemsInfo: List<ListEntry>
        get() = visibleItems
}

/** The scope a lazy list schedules prefetches in: target is the list's state. */
class PrefetchScope(@JvmField val target: Any)

/** A list's prefetch state: the scheduler that runs requests (none on the stand-in) and the item provider. */
class PrefetchState(@JvmField var scheduler: PrefetchScheduler?, @JvmField var itemProvider: ColorScheme3?)

/** Runs prefetch requests on its executor. */
class PrefetchScheduler(@JvmField val executor: Any)

/** An executor of prefetch requests. */
interface PrefetchExecutor {
    fun schedule(request: PrefetchRequest)
}

/** A prefetch executor that works its queue off on the main thread's handler, one post at a time. */
class PrefetchHandlerExecutor : PrefetchExecutor, Runnable {
    @JvmField
    val queue: MutableList<PrefetchTask> = ArrayList()

    @JvmField
    var posted: Boolean = false

    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    override fun schedule(request: PrefetchRequest) {
        queue.add(PrefetchTask(0, request))
        if (!posted) {
            posted = true
            handler.post(this)
        }
    }

    override fun run() {
        posted = false
        val tasks = ArrayList(queue)
        queue.clear()
        for (task in tasks) task.request.onPrefetched.invoke(task.request.index)
    }
}

/** A request to compose and measure item index ahead of time; the handle that cancels it. */
class PrefetchRequest(
    @JvmField val scheduler: PrefetchScheduler,
    @JvmField val index: Int,
    @JvmField val itemProvider: ColorScheme3?,
    @JvmField val onPrefetched: PrefetchCallback
) : LayoutDirectional {
    @JvmField
    var constraints: ConstraintsValue? = null

    @JvmField
    var canceled: Boolean = false

    override fun cancel() {
        canceled = true
    }
}

/** A queued prefetch request; priority 1 goes before 0. */
class PrefetchTask(@JvmField val priority: Int, @JvmField val request: PrefetchRequest)

/** Told when item index has been prefetched against the layout info of the pass that asked. */
class PrefetchCallback(@JvmField val index: Int, @JvmField val layoutInfo: LayoutInfo) {
    fun invoke(prefetchedIndex: Int): Boolean = prefetchedIndex == index
}

/** A constraints value (the packed long of ConstraintPacking). */
data class ConstraintsValue(@JvmField val value: Long)

/** The key of a lazy-list interval: a fixed key (kind 0) for every index of the interval. */
class KeyProvider(@JvmField val kind: Int, @JvmField val key: Any?) {
    fun keyOf(index: Int): Any? = key
}

/** The intervals a lazy list's content block declared, in order: each a count of items and its entry. */
class IntervalList {
    @JvmField
    val intervals: MutableList<Pair<Int, ColorScheme3>> = ArrayList()

    var size: Int = 0
        private set

    fun add(count: Int, entry: ColorScheme3) {
        if (count <= 0) return
        intervals.add(count to entry)
        size += count
    }
}

/** A lazy list's content scope that records its items as intervals. */
class LazyScopeBuilder : ListScope {
    @JvmField
    val intervals = IntervalList()

    override fun item(key: Any?, contentType: Any?, content: Any?) {
        intervals.add(1, ColorScheme3(key, contentType, content))
    }

    override fun items(count: Int, key: Any?, contentType: Any?, itemContent: Any?) {
        intervals.add(count, ColorScheme3(key, contentType, itemContent))
    }

    fun items(count: Int, key: Any?, contentType: Any?, itemContent: ComposableLambda2) =
        items(count, key, contentType, itemContent as Any?)

    /** items under the name the account page's song list (AccountFeedPager) calls. */
    fun addItems(count: Int, key: Any?, contentType: Any?, itemContent: ComposableLambda2) = items(count, key, contentType, itemContent as Any?)

    /** items under the short name DiscoverScreenContent calls (its chart rows). */
    fun a(count: Int, key: Any?, contentType: Any?, itemContent: ComposableLambda2) = items(count, key, contentType, itemContent as Any?)

    /**
     * Composes every item declared, in order, each in a group of its key (a fixed key, or the key
     * function's answer for the item's index within its interval; the item's index without one),
     * so an item keeps its remembered state while the items before it change. The stand-in lays
     * the items out one after another and composes them all.
     */
    fun composeItems(composer: Composer) {
        var index = 0
        for ((count, entry) in intervals.intervals) {
            for (i in 0 until count) {
                val key = when (val k = entry.key) {
                    null -> index
                    is KeyProvider -> k.keyOf(i)
                    else -> Invoke.call1(k, i)
                }
                composer.startMovableGroup(-1, key)
                Invoke.call4(entry.content, ListItemScope, i, composer, 0)
                composer.endMovableGroup()
                index++
            }
        }
    }
}

/** The receiver of a list item's content. */
object ListItemScope : AnimatedItemScope

/** Adapts an item's content (kind 1: a content lambda of the item scope) to an item's content. */
class ContentAdapter(@JvmField val kind: Int, @JvmField val content: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /** Composes the one item of its interval: its content gets the item scope, not the index. */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        Invoke.call3(content, scope, composer, changed)
}

/** Content types of lazy-list items: DEFAULT is the type of items declared without one. */
object ContentTypes {
    @JvmField
    val DEFAULT: Any? = null
}

/** The scope of an animated lazy-list scroll: the list's state and the last item index. */
class ScrollScope(@JvmField val state: Any, private val lastIndex: Int) {
    fun getLastIndex(): Int = lastIndex
}

/** The average main-axis size of the visible items in a layout info (0 with none visible). */
object DelayKt {
    @JvmStatic
    fun averageItemSize(info: LayoutInfo): Int =
        if (info.visibleItems.isEmpty()) 0 else info.visibleItems.sumOf { it.size } / info.visibleItems.size
}

/** A trace counter of the lazy list's prefetch, on platforms whose trace has counters. */
object LazyTrace {
    @JvmStatic
    fun setTimestampIfSupported(value: Int, counterName: String) {
        if (android.os.Build.VERSION.SDK_INT >= 29) android.os.Trace.setCounter(counterName, value.toLong())
    }
}
