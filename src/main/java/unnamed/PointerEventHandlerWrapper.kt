/*
 * Implements a Compose pointer-input handler whose behaviour is picked by id; each case casts
 * target to the type it needs and hands it to a gesture routine. Ids 0 and 3 to 5 go through
 * MusicSourceUi.awaitEachGesture, and ids 1 and 2 go through the node's awaitPointerEventScope.
 * Any other id runs PointerScopeTask via BaseCallback.coroutineScope.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerEventHandlerWrapper(
    private val id: Int,
    private val target: Any?
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        when (id) {
            0 -> {
                val state = target as PointerState
                MusicSourceUi.awaitEachGesture(this, StateCollectRoutine(state, null, 0))
            }
            1 -> {
                val tracker = target as PressTracker
                try {
                    (this as PointerScopeNode).awaitPointerEventScope(StateCollectRoutine(tracker, null, 1))
                } finally {
                    // Runs whether the event loop returns, throws or is cancelled, so the tracker
                    // never stays active afterwards.
                    tracker.active = false
                }
            }
            2 -> {
                val listener = target as PointerListener
                (this as PointerScopeNode).awaitPointerEventScope(StateCollectRoutine(listener, null, 3))
            }
            3 -> {
                val gestureTarget = target as GestureTarget
                MusicSourceUi.awaitEachGesture(this, NodeSearchCoroutine(gestureTarget, null, 2))
            }
            4 -> {
                // A bound reference to tryShowContextMenu is passed, so the routine calls back
                // into this menuHost.
                val menuHost = target as ContextMenuHost
                MusicSourceUi.awaitEachGesture(
                    this,
                    StateCollectRoutine(menuHost::tryShowContextMenu, null, 2)
                )
            }
            5 -> {
                val node = target as GestureNode
                val callbacks = node.selectionCallbacks
                val eventType = node.observer
                // The detector uses the view configuration of the required layout node, read
                // afresh on every invocation.
                val configuration = ComposeUtils2.requireLayoutNode(this as PointerScopeNode).viewConfiguration
                val detector = TouchSlopDetector(configuration)
                MusicSourceUi.awaitEachGesture(this, NodeSearchCoroutine(detector, callbacks, eventType, null))
            }
            else -> {
                // Every id outside 0 to 5 treats target as a DragState.
                val dragState = target as DragState
                BaseCallback.coroutineScope(PointerScopeTask(this, dragState, null, 4))
            }
        }
    }
}
