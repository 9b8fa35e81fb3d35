/*
 * Stand-in for androidx.compose.foundation.gestures as the Kotlin files use it (see
 * unnamed/Composer.java). No pointer reaches the TV stand-in: waits for pointers never end, and a
 * scroll moves the list state by the distance.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.awaitCancellation

/** What a scroll block moves the state by; scrollBy returns the pixels it used. */
interface ScrollScope {
    fun scrollBy(pixels: Float): Float
}

interface PressGestureScope {
    suspend fun awaitRelease()
    suspend fun tryAwaitRelease(): Boolean
}

suspend fun AwaitPointerEventScope.awaitFirstDown(requireUnconsumed: Boolean = true): Nothing = awaitCancellation()

suspend fun PointerInputScope.detectDragGesturesAfterLongPress(
    onDragStart: (Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onDrag: (PointerInputChange, Offset) -> Unit,
): Unit = awaitCancellation()

suspend fun LazyListState.scrollBy(value: Float): Float = dispatchRawDelta(value)
