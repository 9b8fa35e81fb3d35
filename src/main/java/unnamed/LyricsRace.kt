/*
 * The lyric loader's race between the plugin's lyrics (the primary, which gets a time limit) and
 * the online providers (the fallback, started when the plugin fails, finds nothing or runs out of
 * time): the first commit's race, QualitySwitchJob case 0 (primary block, delay, fallback block:
 * the deadline ticker starts the fallback beside a primary still loading). The first lyrics found
 * win; when both come back without lyrics, the failure carries how each attempt ended (AttemptError,
 * the race's FetchFailed, or AttemptEmpty, its FetchTimedOut; null for a fallback that never ran).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** An attempt that failed with an error. */
typealias AttemptError = FetchFailed

/** An attempt that came back without lyrics. */
typealias AttemptEmpty = FetchTimedOut

/** A suspend function of no argument as the race's feeders call it (with the continuation). */
private class RaceBlock(private val block: suspend () -> Any?) : ValueCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = (block as (Continuation<Any?>) -> Any?).invoke(value as Continuation<Any?>)
}

@Suppress("UNCHECKED_CAST")
suspend fun <T> CoroutineScope.raceLyrics(primary: suspend () -> T?, timeoutMs: Long, fallback: suspend () -> T?): RaceOutcome<T?> {
    val race = QualitySwitchJob(RaceBlock(primary), timeoutMs, RaceBlock(fallback), null)
    return suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> race.invoke(this, continuation) } as RaceOutcome<T?>
}
