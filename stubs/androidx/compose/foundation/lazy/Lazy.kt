/*
 * Stand-in for androidx.compose.foundation.lazy's list state (see unnamed/Composer.java): the
 * first visible item and its offset, moved by scrolls. The stand-in lays nothing out, so its layout
 * info shows no visible item and a viewport of size zero (a list that is not measured yet).
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.StateHolder

/** One laid-out item of a lazy list: its index, its offset from the viewport's start, its size. */
interface LazyListItemInfo {
    val index: Int
    val offset: Int
    val size: Int
}

/** What the last layout of a lazy list placed: the visible items and the viewport. */
class LazyListLayoutInfo(
    val visibleItemsInfo: List<LazyListItemInfo> = emptyList(),
    val viewportStartOffset: Int = 0,
    val viewportEndOffset: Int = 0,
    val viewportSize: IntSize = IntSize(0, 0),
)

class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    private val index = StateHolder(firstVisibleItemIndex)
    private val offset = StateHolder(firstVisibleItemScrollOffset)

    val firstVisibleItemIndex: Int get() = index.value
    val firstVisibleItemScrollOffset: Int get() = offset.value
    var isScrollInProgress: Boolean = false
        private set

    private val scrollMutex = Mutex()

    /** The last layout: none on the stand-in, which measures no list. */
    val layoutInfo: LazyListLayoutInfo = LazyListLayoutInfo()

    /** Runs block as the list's one scroll at a time (callers queue); its scrollBy moves the list. */
    suspend fun scroll(scrollPriority: MutatePriority = MutatePriority.Default, block: suspend ScrollScope.() -> Unit) {
        scrollMutex.withLock {
            isScrollInProgress = true
            try {
                object : ScrollScope {
                    override fun scrollBy(pixels: Float): Float {
                        val before = offset.value
                        dispatchRawDelta(pixels)
                        return (offset.value - before).toFloat()
                    }
                }.block()
            } finally {
                isScrollInProgress = false
            }
        }
    }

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
