/*
 * The scroll state of a lazy list: the index of the first visible item and its scroll offset.
 * Reads subscribe the composable body that made them, and scrolling moves the first visible item.
 * The UI toolkit stand-in lays nothing out, so a scroll lands exactly where it was asked to.
 */
package unnamed

class ListScrollState(firstVisibleIndex: Int = 0, firstVisibleOffset: Int = 0) {
    /** The (index, offset, mask) form: a set bit of mask takes that argument's default, 0. */
    constructor(firstVisibleIndex: Int, firstVisibleOffset: Int, mask: Int) :
        this(if (mask and 1 != 0) 0 else firstVisibleIndex, if (mask and 2 != 0) 0 else firstVisibleOffset)

    private val index = StateHolder(firstVisibleIndex)

    /** The holder of the list's current request config (DispatchTask kind 8 reads it). */
    @JvmField
    val state = ListStateCell()
    private val offset = StateHolder(firstVisibleOffset)

    val firstVisibleIndex: Int
        get() = index.value

    val firstVisibleOffset: Int
        get() = offset.value

    fun scrollTo(index: Int, offset: Int = 0) {
        this.index.value = maxOf(index, 0)
        this.offset.value = offset
    }

    suspend fun scrollToItem(index: Int, offset: Int = 0) = scrollTo(index, offset)

    /** The stand-in has no frames to animate over: the scroll lands at once. */
    suspend fun animateToItem(index: Int) = scrollTo(index, 0)

    /** What the last layout placed: the stand-in lays nothing out, so no item is visible. */
    @JvmField
    val layoutInfoState = StateHolder(LayoutInfo())

    fun layoutInfo(): LayoutInfo = layoutInfoState.value

    /** The items the last layout placed, and the room the viewport has. */
    fun count(): Int = layoutInfo.visibleItems.size

    fun capacity(): Int = layoutInfo.viewportEnd - layoutInfo.viewportStart

    /** Whether the list is scrolled away from its start (the MV settings panel's top fade). */
    fun canScrollBackward(): Boolean = firstVisibleIndex > 0 || firstVisibleOffset > 0

    /** Whether more lies past the end: nothing is laid out on the stand-in, so nothing does. */
    fun canScrollForward(): Boolean = false

    val layoutInfo: LayoutInfo
        get() = layoutInfoState.value

    /** Item prefetch: the stand-in installs no scheduler, so nothing is prefetched. */
    @JvmField
    val prefetchState = PrefetchState(null, null)

    /** Whether prefetch requests of this list go before others. */
    @JvmField
    var prioritized: Boolean = false

    /** The compiled-form scroll to an item (ResumeContinuation re-enters it): never suspends. */
    fun f(index: Int, continuation: Any?): Any {
        scrollTo(index, 0)
        return Unit
    }

    companion object {
        @JvmStatic
        suspend fun scrollToIndex(index: Int, state: ListScrollState) = state.scrollTo(index, 0)

        /** The compiled-form call of a state machine: it never suspends, so it returns Unit. */
        @JvmStatic
        fun scrollToItem(index: Int, continuation: Any?, state: ListScrollState): Any {
            state.scrollTo(index, 0)
            return Unit
        }
    }
}

/** A cell holding one value (ListScrollState.state). */
class ListStateCell {
    @JvmField
    var holder: Any? = null
}
