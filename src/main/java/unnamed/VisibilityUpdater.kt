/*
 * Splits a press into two launched steps: one when the press starts, and one after the gesture
 * ends. tryAwaitRelease suspends until then, and its result is passed to the finishing step.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VisibilityUpdater(private val scope: CoroutineScope, private val visibleState: MutableState<Boolean>) {
    suspend operator fun invoke(flow: PressGestureScope, startTime: Offset) {
        scope.launch { onPressStarted(visibleState, startTime) }
        // This is true if the pointer was released and false if the press was cancelled.
        val visibility = flow.tryAwaitRelease()
        scope.launch { onPressFinished(visibleState, visibility) }
    }
}
