/*
 * A slot for the one job that runs a task at a time (SourceFetchCoroutine's kind 0 swaps a newly
 * launched job into it): the job now running, and the task each new job runs once the job before
 * it is gone.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

class JobHolder(@JvmField val task: suspend () -> Unit) {
    @JvmField
    val job = AtomicReference<Job?>(null)
}
