/*
 * Waits one long-press timeout, read from the session's view configuration, then runs the
 * session's onDispose callback. Variants 0 and 1 then mark the first or second press slot as
 * fired, give haptic feedback only when haptics are enabled, and clear that slot's job and target.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun releasePlayerCoroutine(session: PlayerSession, variant: Int) {
    when (variant) {
        0 -> {
            // The timeout is read when each call starts. If the coroutine is cancelled during
            // delay, nothing after it runs, so onDispose and the slot flags stay untouched.
            val timeout = NodeTraversal.currentValueOf(session, CompositionLocals.localViewConfiguration).longPressTimeoutMillis()
            delay(timeout)
            session.onDispose?.invoke()
            if (session.hapticsEnabled) {
                NodeTraversal.currentValueOf(session, CompositionLocals.localHapticFeedback).performHapticFeedback(0)
                // cancel only marks the job, so the assignments after it still run even if that
                // job is the coroutine executing this code.
                session.firstLongPressFired = true
                session.firstLongPressJob?.cancel(null)
                session.firstLongPressJob = null
                session.firstPressTarget = null
            } else {
                session.firstLongPressFired = true
                session.firstLongPressJob?.cancel(null)
                session.firstLongPressJob = null
                session.firstPressTarget = null
            }
        }
        1 -> {
            val timeout = NodeTraversal.currentValueOf(session, CompositionLocals.localViewConfiguration).longPressTimeoutMillis()
            delay(timeout)
            session.onDispose?.invoke()
            if (session.hapticsEnabled) {
                NodeTraversal.currentValueOf(session, CompositionLocals.localHapticFeedback).performHapticFeedback(0)
                session.secondLongPressFired = true
                session.secondLongPressJob?.cancel(null)
                session.secondLongPressJob = null
                session.secondPressTarget = null
            } else {
                session.secondLongPressFired = true
                session.secondLongPressJob?.cancel(null)
                session.secondLongPressJob = null
                session.secondPressTarget = null
            }
        }
        else -> {
            // Any other variant only waits and invokes onDispose, leaving both press slots as they
            // were.
            val timeout = NodeTraversal.currentValueOf(session, CompositionLocals.localViewConfiguration).longPressTimeoutMillis()
            delay(timeout)
            session.onDispose?.invoke()
        }
    }
}
