/*
 * Runs suspend bodies one at a time through a MutationQueue and gates a callback step on a flag.
 * executeGuarded registers the source and the scope's job in the queue, then holds the queue's
 * mutex while the body runs. runWhenAllowed sets the flag when given a body. When given none, it
 * clears the flag and may await a callback.
 */
package unnamed

import kotlinx.coroutines.Job

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.coroutineContext

class GuardedExecutionTask {
    suspend fun executeGuarded(
        scope: CoroutineScope,
        source: SourceGate,
        queue: MutationQueue,
        request: Payload,
        body: suspend (Payload) -> Any?
    ): Any? {
        val job = scope.coroutineContext[MediaHelper.KIND_PLAYLIST] as Job
        val pair = DataSourcePair(source, job)
        queue.enqueue(pair)
        // The pair is enqueued before waiting on the lock, so it sits in the queue while this call
        // is blocked.
        queue.mutex.lock()
        try {
            return body(request)
        } finally {
            // The finally block runs on return, exception or cancellation, so the pair is removed
            // and the mutex released even when body throws.
            queue.removePair(pair)
            queue.mutex.unlock()
        }
    }

    suspend fun runWhenAllowed(
        body: (suspend (Payload) -> Any?)?,
        config: Config,
        helper: Helper,
        callback: Callback3,
        flag: MutableState<Boolean>,
        attempts: AttemptCounter,
        indexes: ArrayList<Int>,
        callbacks: List<Callback3?>
    ): Any? {
        if (body == null) {
            // With no body, nothing happens unless an earlier call with a body set the flag.
            if (!flag.value) return Unit
            flag.value = false
            if (!config.touchNavigation || helper.currentMode() != 1) {
                // attempts.current() is used only if indexes contains it. For example, current 2
                // with indexes [2] picks callbacks[2], and a null entry there falls back to
                // callback.
                val index = attempts.current().takeIf { it in indexes }
                val selected = index?.let { callbacks[it] } ?: callback
                FrameClocks.monotonicFrameClock(coroutineContext).withFrameNanos(FrameCallback(16))
                // When awaiting the selected callback returns false, callback is awaited as a
                // second try.
                if (!ComposeUtils2.awaitSettled(selected, ResumeLambda(1, null, 2))) {
                    ComposeUtils2.awaitSettled(callback, ResumeLambda(1, null, 3))
                }
            }
        } else {
            flag.value = true
        }
        return Unit
    }

    private fun MutationQueue.removePair(pair: DataSourcePair) {
        // This clears head only while it still holds this pair. If another pair has replaced it,
        // the loop stops and leaves head alone.
        while (true) {
            if (head.compareAndSet(pair, null)) break
            if (head.get() != pair) break
        }
    }
}
