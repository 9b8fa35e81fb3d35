/*
 * Stand-in for the UI toolkit's run of a transition to a target state (ImmersiveModeCoroutine's
 * change of view mode), in its compiled form: the stand-in toolkit animates nothing, so the
 * transition's block runs at once with the caller's continuation and its result is returned.
 */
package unnamed

import kotlin.coroutines.Continuation

fun ComposeUtils2.runTransition(@Suppress("UNUSED_PARAMETER") target: Any?, block: ValueCallback, completion: Continuation<*>): Any? =
    block.invoke(completion)
