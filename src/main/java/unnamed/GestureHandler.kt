/*
 * Adds long-press drag reordering to a composable through shared mutable state. Dragging
 * accumulates the vertical offset, and releasing reports insertIdx to onReorder. When the gesture
 * ends, is cancelled or the coroutine stops, the drag flags are cleared.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

internal fun Modifier.reorderable(
    onReorder: (Int) -> Unit,
    selectedId: MutableState<Any?>,
    dragOffset: MutableState<Float>,
    insertIdx: MutableState<Int>,
    scrollAnim: MutableState<Int?>,
    activeDragIdx: MutableState<Int>,
    isDragging: MutableState<Boolean>,
    pidOf: AnimatableValue,
): Modifier = pointerInput(onReorder, selectedId, dragOffset, insertIdx, scrollAnim, activeDragIdx, isDragging, pidOf) {
    // onReorder fires only from onDragEnd while isDragging is true, so a cancelled drag never
    // reorders.
    try {
        detectDragGesturesAfterLongPress(
            onDragStart = {
                isDragging.value = true
                dragOffset.value = 0f
            },
            onDragEnd = {
                if (isDragging.value) onReorder(insertIdx.value)
                isDragging.value = false
                selectedId.value = null
                dragOffset.value = 0f
            },
            onDragCancel = {
                isDragging.value = false
                selectedId.value = null
            },
            onDrag = { change, dragAmount ->
                change.consume()
                dragOffset.value += dragAmount.y
            },
        )
    } finally {
        // 手势结束或被取消时清除拖动状态。
        if (isDragging.value) {
            // This covers coroutine cancellation, which triggers neither onDragEnd nor
            // onDragCancel.
            isDragging.value = false
            selectedId.value = null
        }
    }
}
