/*
 * The coroutine that StateEffectTask kind 4 launches (its variant 5): the import of the address
 * the user gave (text) through the plugin manager (PluginManager.importFromUrl: one plugin script,
 * or a subscription of 1-200 plugins), as the add-source panel's import does
 * (SourceSearchStatusPanel). While it runs, busy is set and the progress shows in status; its
 * outcome goes to current (a second launch waits until it is cleared) and to callback; a failure's
 * message goes to status and to fallback.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class SuspendLambdaTask(
    private val text: String,
    private val manager: PluginManager,
    private val callback: ValueCallback,
    private val fallback: ValueCallback,
    private val busy: MutableState<Any?>,
    private val status: MutableState<Any?>,
    private val current: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        busy.value = true
        try {
            val result = manager.importFromUrl(text.trim()) { done, total, name ->
                status.value = "\u6b63\u5728\u5bfc\u5165 $done/$total\uff1a$name"
            }
            status.value = result.message
            current.value = result
            callback.invoke(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = e.message ?: "\u5bfc\u5165\u5931\u8d25"
            status.value = message
            fallback.invoke(message)
        } finally {
            busy.value = false
        }
    }
}
