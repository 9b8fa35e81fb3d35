/*
 * Runs suspend steps that share this object's timestamp. The main one is loadPage: it calls the
 * supplied loader with a request stamped by that timestamp and hands the result to the activity.
 * It then records a ContentTask under the key. If the load fails, it records an error task with a
 * message instead. The other methods pass the timestamp on to classification and animation, or run
 * a host's pending action before submitting a request.
 */
package unnamed

import android.view.textclassifier.TextClassifier

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

import tv.prism.MainActivity

class PageLoadCoroutine2(
    val timestamp: Long,
    var receiver: Any?,
    val first: Any?,
    val second: Any?
) {
    suspend fun emitInteractions(waiter: Job, source: ne2) {
        waiter.cancelAndJoin()
        // The second interaction wraps the first one it ends
        val start = n53()
        val end = o53(start)
        source.a(start)
        source.a(end)
    }

    suspend fun loadPage(
        activity: MainActivity,
        key: String,
        load: suspend (LoadRequest) -> OperationResult
    ) {
        val tasks = activity.taskStatuses
        try {
            val result = load(LoadRequest(activity, key, timestamp))
            activity.importLyrics(result)
            // The error flag comes from the result itself, so a load that returns normally can
            // still be recorded as failed.
            tasks.put(key, ContentTask(timestamp, result.message, false, result.hasErrors))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            var message = e.message
            // A null exception message falls back to a fixed text, so the status and the task
            // always carry a message.
            if (message == null) {
                message = "操作失败"
            }
            activity.statusMessage.value = message
            tasks.put(key, ContentTask(timestamp, message, false, true))
        } finally {
            activity.setSearchActive(false)
        }
    }

    suspend fun classify(smartClassifier: SmartTextClassifier, sequence: CharSequence, classifier: TextClassifier) {
        SmartTextClassifier.classifyText(smartClassifier, sequence, timestamp, classifier)
    }

    suspend fun animate(dispatcher: Dispatcher2, state: cm3, flag: vt3) {
        val startValue = dispatcher.computeFloat(timestamp)
        val step = ud(state, dispatcher, flag, 7)
        hn3.b(startValue, null, step, 12)
    }

    suspend fun submit(host: RequestHost, receiver: Action4, payload: RequestPayload) {
        // Run the host's pending action, if any, before submitting
        val pending = host.pendingAction
        if (pending != null) {
            pending()
        }
        receiver.submitRequest(payload)
    }
}
