/*
 * Sends a plugin method call to a service through a Messenger and suspends until the deferred
 * registered under a fresh random id is completed, or the timeout expires. The plugin source is
 * hashed on the IO dispatcher, and the hash travels in the message instead of the code. On timeout
 * or cancellation the remote call is cancelled; in every case the pending entry is dropped and the
 * hash released.
 */
package unnamed

import android.os.Bundle
import android.os.Message
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

suspend fun PluginServiceClient.pluginCall(
    timeoutMs: Long,
    pluginCode: String,
    variables: String,
    methodName: String,
    argsJson: String,
    pluginId: String,
    workers: Int,
): String? {
    val id = UUID.randomUUID().toString()
    val deferred = CompletableDeferred<String?>()
    // Declared outside the try so the finally block releases a hash only when hashing succeeded.
    var sourceHash: String? = null

    try {
        sourceHash = withContext(Dispatchers.IO) { hashSource(pluginCode) }
        val msgr = ensureConnected()
        // Registered before the message is sent, so a reply can never arrive with no deferred
        // waiting under its id.
        pendingReplies[id] = deferred

        val msg = Message.obtain(null, 1).apply {
            replyTo = replyMessenger
            data = Bundle().apply {
                putString("id", id)
                putString("sourceHash", sourceHash)
                putString("variables", variables)
                putString("method", methodName)
                putString("args", argsJson)
                putString("pluginId", pluginId)
                putInt("workers", workers)
            }
        }

        msgr.send(msg)

        return withTimeout(timeoutMs) { deferred.await() }
    } catch (e: TimeoutCancellationException) {
        // TimeoutCancellationException is a CancellationException, so this catch must come first
        // to turn a timeout into an ordinary exception.
        sendCancelMessage(id)
        throw IllegalStateException("\u63d2\u4ef6\u6267\u884c\u8d85\u65f6", e)
    } catch (e: CancellationException) {
        // Other cancellation is rethrown unchanged so the caller's coroutine still cancels.
        sendCancelMessage(id)
        throw e
    } finally {
        pendingReplies.remove(id)
        sourceHash?.let { Base64Utils.release(it) }
    }
}
