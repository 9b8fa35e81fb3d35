/*
 * Stand-in for androidx.work.CoroutineWorker (an AAR on Google's repository, not reachable): a
 * worker whose work is a suspend function; startWork runs it to its end on the default dispatcher.
 */
package androidx.work

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    abstract suspend fun doWork(): Result

    override fun startWork(): Result = runBlocking(Dispatchers.Default) { doWork() }
}
