/*
 * Stand-in for the UI toolkit's press callback (the onPress of a tap-and-press detector, see
 * Composer): it runs when a press starts, in the press's scope (which can wait for the release)
 * and with where the press went down. No pointer reaches the TV stand-in, so nothing calls it.
 * A press callback held in compiled form (an Action2 taking scope, offset and continuation, as
 * PeriodicDelayLoop holds it) is called through Action2.call.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun interface PressHandler {
    suspend fun handle(scope: PressGestureScope, offset: Offset)
}

/** Calls a suspend block held in compiled form: its receiver scope, its value and the continuation. */
suspend fun Action2.call(scope: Any?, value: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> invoke(scope, value, continuation) }
