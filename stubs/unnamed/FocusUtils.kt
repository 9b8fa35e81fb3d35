/*
 * Part of the UI toolkit stand-in (see Composer): focus requests by requester (Callback3), and a
 * focus step that first runs a suspend action (a scroll) and then asks for the focus.
 */
package unnamed

object FocusUtils {
    /** Asks target (a focus requester) to focus its node; false when it has none attached. */
    @JvmStatic
    fun requestFocus(target: Any?): Boolean = (target as? Callback3)?.requestFocus() ?: false

    /** Runs action (a suspend function of no arguments), then asks target for the focus. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun runWithFocus(target: Any?, action: Any?): Any? {
        if (action is Function1<*, *>) (action as suspend () -> Any?).invoke()
        return requestFocus(target)
    }

    /** The modifier with a focus-changed handler (called with a Flag). */
    @JvmStatic
    fun v0(modifier: Modifier, handler: Any?): Modifier = Elements.onFocusChanged(modifier, handler)
}
