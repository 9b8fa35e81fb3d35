/*
 * The lyric loader's race between the plugin's lyrics (the primary, which gets a time limit) and
 * the online providers (the fallback, started when the plugin fails, finds nothing or runs out of
 * time): the first lyrics found win; when both come back without lyrics, the failure carries how
 * each attempt ended (AttemptError or AttemptEmpty; null for a fallback that never ran).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.cancellation.CancellationException

/** An attempt that failed with an error. */
class AttemptError(@JvmField val error: Throwable)

/** An attempt that came back without lyrics. */
object AttemptEmpty

private class AttemptFound<T>(val value: T)

private suspend fun <T> attempt(block: suspend () -> T?): Any =
    try {
        block()?.let { AttemptFound(it) } ?: AttemptEmpty
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AttemptError(e)
    }

@Suppress("UNCHECKED_CAST")
suspend fun <T> CoroutineScope.raceLyrics(primary: suspend () -> T?, timeoutMs: Long, fallback: suspend () -> T?): RaceOutcome<T?> {
    val first = async { attempt(primary) }
    val early = withTimeoutOrNull(timeoutMs) { first.await() }
    if (early is AttemptFound<*>) return RaceWinner(early.value as T, true)
    val second = async { attempt(fallback) }
    if (early != null) {
        val late = second.await()
        return if (late is AttemptFound<*>) RaceWinner(late.value as T, false) else RaceFailure(early, late)
    }
    // The plugin is still loading: whichever finds lyrics first wins.
    var primaryOutcome: Any? = null
    var fallbackOutcome: Any? = null
    while (primaryOutcome == null || fallbackOutcome == null) {
        val winner: RaceOutcome<T?>? = select {
            if (primaryOutcome == null) first.onAwait { outcome ->
                primaryOutcome = outcome
                if (outcome is AttemptFound<*>) RaceWinner(outcome.value as T, true) else null
            }
            if (fallbackOutcome == null) second.onAwait { outcome ->
                fallbackOutcome = outcome
                if (outcome is AttemptFound<*>) RaceWinner(outcome.value as T, false) else null
            }
        }
        if (winner != null) {
            first.cancel()
            second.cancel()
            return winner
        }
    }
    return RaceFailure(primaryOutcome, fallbackOutcome)
}
