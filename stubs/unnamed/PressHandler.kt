/*
 * Stand-in for the UI toolkit's press callback (the onPress of a tap-and-press detector, see
 * Composer): it runs when a press starts, in the press's scope (which can wait for the release)
 * and with where the press went down. No pointer reaches the TV stand-in, so nothing calls it.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

fun interface PressHandler {
    suspend fun handle(scope: PressGestureScope, offset: Offset)
}
