/*
 * The update-all button of the plugin settings page: unless an update is already running, it
 * downloads every installed plugin again from its address (PluginManager.updateAllPlugins, once per
 * subscription the plugins came from), shows
 * the progress and then the outcome in the message line, and hands the outcome to onResult
 * (MainActivity.showPluginImport: the message, and the same-name conflicts for the user's choice).
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpdateAllAction(
    private val scope: CoroutineScope,
    private val updating: MutableState<Boolean>,
    private val pluginManager: PluginManager,
    private val onResult: ValueCallback,
    private val onDone: ValueCallback,
    private val message: MutableState<String>,
) : u11 {
    override fun a(): Any {
        if (updating.value) return Unit
        updating.value = true
        message.value = ""
        scope.launch {
            try {
                // Each plugin keeps the subscription it came from: one update per origin.
                val byOrigin = pluginManager.liveState.value.plugins.filter { it.url.isNotBlank() }.groupBy { it.origin ?: "" }
                val messages = ArrayList<String>()
                for ((origin, plugins) in byOrigin) {
                    val urls = plugins.map { it.url }.distinct()
                    val result = pluginManager.updateAllPlugins(urls, origin) { done, total, name ->
                        message.value = "更新中 $done/$total：$name"
                    }
                    messages.add(result.message)
                    onResult.invoke(result)
                }
                message.value = messages.joinToString("；")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                message.value = e.message ?: "更新失败"
            } finally {
                updating.value = false
            }
        }
        return Unit
    }
}
