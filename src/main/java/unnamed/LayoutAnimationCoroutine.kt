/*
 * Waits for the lazy list to be measured, then moves it so the item at currentIndex sits at the
 * viewport's center, finishing with scrollProgress at 1. previousIndex is shared state that is
 * read and then overwritten with the current index, so each call compares against the index seen
 * by the call before it. When canUseLayoutInfo is true the list only returns to its top. Otherwise
 * the item is first brought into view and then centered, either in one instant step or by a timed
 * scroll whose length depends on a TimeGap's endTime.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import kotlin.math.abs
import unnamed.LineEntry as TimedLine

suspend fun layoutAnimationCoroutine(
    timedTextPager: LazyListState,
    animate: Boolean,
    scrollProgress: Animatable<Float, AnimationVector1D>,
    canUseLayoutInfo: Boolean,
    reverseLayout: Boolean,
    timeGaps2: List<Any?>,
    previousIndex: MutableState<Int>,
    currentIndex: State<Int>,
    secondaryIndex: State<Int>,
    offsetState: State<Long>,
) {
    // wait until the list has been measured
    while (timedTextPager.layoutInfo.viewportSize.height == 0) {
        withFrameNanos { }
    }
    // One more frame passes after the viewport gets a height, before any layout info is read.
    withFrameNanos { }

    val previous = previousIndex.value
    // Only a step of exactly +1 counts as forward: from 4 to 5 is forward, and from 4 to 7 is a
    // jump.
    val movedForward = currentIndex.value == previous + 1
    val jumped = abs(currentIndex.value - previous) > 1
    previousIndex.value = currentIndex.value
    if (jumped && animate) {
        scrollProgress.animateTo(0.06f, tween(90, easing = FastOutLinearInEasing))
    }
    if (!canUseLayoutInfo) {
        val visibleItems = timedTextPager.layoutInfo.visibleItemsInfo
        if (visibleItems.none { it.index == currentIndex.value }) {
            // This brings the item into visibleItemsInfo so the lookup below can find it, and the
            // following frame lets the new layout apply.
            timedTextPager.scrollToItem(currentIndex.value)
            withFrameNanos { }
        }
    } else {
        if (timedTextPager.firstVisibleItemIndex != 0 || timedTextPager.firstVisibleItemScrollOffset != 0) {
            timedTextPager.scrollToItem(0)
        }
        scrollProgress.animateTo(1.0f, tween(if (animate) 240 else 0, easing = FastOutSlowInEasing))
        return
    }

    val layoutInfo = timedTextPager.layoutInfo
    val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == currentIndex.value } ?: return
    // With a viewport from 0 to 1000, the center is 500; an item at offset 620 with size 80 gives
    // diff 620 + 40 - 500 = 160, and scrolling by 160 puts the item's center at 500.
    val center = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2.0f
    // distance between the item's center and the viewport's center
    val diff = item.size / 2.0f + item.offset - center
    val afterGap = reverseLayout || timeGaps2.getOrNull(previous) is TimeGap
    // Not animating, or stepping backward when neither reverseLayout is set nor the previous entry
    // is a TimeGap, both use the instant scroll.
    if (!animate || (!movedForward && !afterGap)) {
        timedTextPager.scrollBy(diff)
        scrollProgress.animateTo(1.0f, tween(if (animate) 240 else 0, easing = FastOutSlowInEasing))
        return
    }

    // The gap comes from the secondary index, or else from the previous entry, and only when the
    // current entry is a TimedLine.
    val gap = if (timeGaps2[currentIndex.value] is TimedLine) {
        timeGaps2[secondaryIndex.value] as? TimeGap ?: timeGaps2.getOrNull(previous) as? TimeGap
    } else {
        null
    }
    // With endTime 12300 and offset 12000 this gives 300 ms, and an offset past endTime gives 0;
    // with no gap the scroll takes 620 ms.
    val dur = if (gap != null) {
        (gap.endMs - offsetState.value).coerceIn(0L, 500L).toInt()
    } else {
        620
    }
    scrollProgress.snapTo(1.0f)
    timedTextPager.scroll(MutatePriority.Default) {
        // move the current item to the viewport center over the computed duration
        val info = timedTextPager.layoutInfo
        // The distance is measured again inside the scroll block, because the layout may have
        // changed since diff was taken.
        val target = info.visibleItemsInfo.firstOrNull { it.index == currentIndex.value } ?: return@scroll
        val distance = target.size / 2.0f + target.offset - (info.viewportStartOffset + info.viewportEndOffset) / 2.0f
        var scrolled = 0f
        // scrolled adds up only what scrollBy actually used, so each frame asks for the rest still
        // owed; any amount not used at the list's edge is asked for again on the next frame.
        animate(0f, distance, animationSpec = tween(dur)) { value, _ ->
            scrolled += scrollBy(value - scrolled)
        }
    }
}
