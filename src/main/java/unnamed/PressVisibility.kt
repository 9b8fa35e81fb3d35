/*
 * What a press shows while it lasts: VisibilityUpdater makes its state visible when the press
 * starts and hides it when the press ends (released or cancelled).
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

fun onPressStarted(visibleState: MutableState<Boolean>, position: Offset) {
    visibleState.value = true
}

fun onPressFinished(visibleState: MutableState<Boolean>, released: Boolean) {
    visibleState.value = false
}
