/*
 * Runs as a WorkManager coroutine job that asks the video download manager to collect subscription
 * updates, and turns the outcome or any thrown exception into a WorkManager result.
 */
package tv.prism.sources

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import unnamed.PluginManagers

class SubscriptionWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {
    override suspend fun doWork(): Result {
        return try {
            val result = PluginManagers.get(applicationContext).collectSubscriptionUpdates(null)
            if (result.hasErrors) Result.retry() else Result.success()
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so a stopped job ends instead of being turned into a retry
            // by the generic catch below.
            throw exception
        } catch (exception: Exception) {
            Result.retry()
        }
    }
}
