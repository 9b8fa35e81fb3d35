/*
 * Maps kind to a scroll operation: 0 semantic scroll, 1 user-input scroll, 2 and above stop
 * scrolling.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

suspend fun Gesture.scrollAction(value: Long, kind: Int): Any =
    when (kind) {
        0 -> scrollLogic.semanticsScrollBy(Offset(value))
        1 -> scrollLogic.scroll(ScrollPriority.UserInput) { scrollBy(value) }
        2 -> scrollLogic.onScrollStopped(value, true)
        else -> scrollLogic.onScrollStopped(value, false)
    }
