/*
 * Keeps the next item of the home list in view after focus moves, then releases the pending flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Scrolls to the item after [currentIndex] unless it is laid out at a non-negative offset,
 * then waits three frames and clears [pending].
 */
suspend fun loadNextItem(
    source: HomePageFocus,
    currentIndex: Int,
    onAppend: Action,
    state: MutableState<Boolean>,
    pending: MutableState<Boolean>,
) {
    val pager = source.list.layoutInfo()
    val nextItem = pager.visibleItems.firstOrNull {
        it.index == currentIndex + 1
    }
    if (nextItem == null || nextItem.offset < pager.startOffset - pager.startOffset) {
        // shouldAnimate, given onAppend and state, decides whether the scroll animates.
        ComposeUtils2.scrollToItem(source.list, currentIndex + 1, HomeSectionsKt.isEnabledAndNotHidden(onAppend, state))
    }
    // pending stays set for three more frames after the scroll request.
    withFrameNanos { }
    withFrameNanos { }
    withFrameNanos { }
    HomeSectionsKt.setFlag(pending, false)
}

/** loadNextItem as a launched block (KeyEventHandler6): invoke(scope, continuation) runs it. */
class NextItemLoader(
    @JvmField val source: HomePageFocus,
    @JvmField val currentIndex: Int,
    @JvmField val onAppend: Action,
    @JvmField val state: MutableState<Boolean>,
    @JvmField val pending: MutableState<Boolean>,
    completion: Continuation<*>?,
) : Callback2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { loadNextItem(source, currentIndex, onAppend, state, pending) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
