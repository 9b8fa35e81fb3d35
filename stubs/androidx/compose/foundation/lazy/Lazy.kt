/*
 * Stand-in for androidx.compose.foundation.lazy's list state (see unnamed/Composer.java): the
 * first visible item and its offset, moved by scrolls (the stand-in lays nothing out).
 */
package androidx.compose.foundation.lazy

import unnamed.StateHolder

class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    private val index = StateHolder(firstVisibleItemIndex)
    private val offset = StateHolder(firstVisibleItemScrollOffset)

    val firstVisibleItemIndex: Int get() = index.value
    val firstVisibleItemScrollOffset: Int get() = offset.value
    var isScrollInProgress: Boolean = false
        private set

    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        this.index.value = maxOf(0, index)
        offset.value = scrollOffset
    }

    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = scrollToItem(index, scrollOffset)

    /** Moves the offset by distance pixels; returns what it moved. */
    fun dispatchRawDelta(distance: Float): Float {
        offset.value = maxOf(0, offset.value + distance.toInt())
        return distance
    }
}
