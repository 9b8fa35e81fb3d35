/*
 * The pieces LambdaWrapper's kinds hand on. ScopedCallback: when a phone form closes, the field
 * it filled takes the focus back (on the screen's scope). StateAction: what a phone sent for a
 * playlist's name becomes the typed name (kind 25 a new playlist's, 22 a renamed one's).
 * Selection: the song of a list chosen to play that plays first (kind 5). SearchFocusJob: the
 * default kind's focus move on the search page.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ScopedCallback(private val scope: CoroutineScope, private val field: Callback3, private val kind: Int) : Action {
    override fun invoke(): Any? {
        scope.launch { field.requestFocus() }
        return Unit
    }
}

class StateAction(private val name: MutableState<Any?>, private val kind: Int) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        (value as? Map<*, *>)?.get("name")?.let { name.setValue(it.toString()) }
        return Unit
    }
}

class Selection(@JvmField val index: Int)

/**
 * Puts the search page's focus back when keys drive the UI: the results scroll back to the top
 * and their place takes the focus, else the requester given does.
 */
class SearchFocusJob(
    private val focus: Callback3, private val handles: AudioItem, private val config: Config, private val inputMode: Helper,
    continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run(): Any? {
        if (inputMode.currentMode() == Helper.KEYBOARD || config.isTv) {
            handles.retryGate.scrollToItem(0)
            if (!handles.secondaryGate.requestFocus()) focus.requestFocus()
        }
        return Unit
    }
}
