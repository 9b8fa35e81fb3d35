/*
 * Two suspendable callables. The first writes the session's mapped state into an optional holder,
 * runs the session's work in the session's own context, and always detaches the observer
 * afterwards. The second passes queue items to a worker one at a time until its scope stops being
 * active, then clears the worker's drain job reference.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

class TaskCoroutine(
    private val stateRef: ValueRef,
    private val session: WorkSession,
    private val owner: ObserverHost,
    private val observer: RegistryObserver
) {
    suspend operator fun invoke() {
        // The state reference may be empty; the state write is then skipped, but the work still
        // runs.
        val holder = stateRef.element as StateHolder<Any?>?
        if (holder != null) {
            holder.value = StateMapper.map(session.state)
        }
        try {
            val task = SessionTask(session, null)
            // The current coroutine's job is handed to the runner together with the task.
            val job = coroutineContext.job
            withContext(session.context, SessionRunner(session, task, job, null, 11))
        } finally {
            // The observer is always detached, whether the work completes or fails.
            owner.registry().remove(observer)
        }
    }
}

class QueueDrainCoroutine(private val worker: QueueWorker) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Activity is checked only between items, so an item already taken is always processed
            // before the loop can stop.
            while (scope.coroutineContext.isActive) {
                val target = worker.target as WorkTarget
                val item = worker.queue.receive() as WorkItem
                worker.process(target, item)
            }
        } finally {
            // This runs on normal exit, on cancellation and on a failing process call, so drainJob
            // never keeps pointing at a drain that has ended.
            worker.drainJob = null
        }
    }
}
