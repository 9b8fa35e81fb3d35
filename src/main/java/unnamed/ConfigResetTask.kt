/*
 * Resets one plugin's configuration through PluginManager, syncs and clears its files and cache,
 * and copies the new config values into the cache map. It then may refresh the plugin and reports
 * either a confirmation or the returned messages. Loading flags are always cleared at the end, and
 * a follow-up action may be started on the given scope.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Resets the configuration of [pluginInfo], reloads the stored values into [cache] and reports
 * the outcome through [reporter] or [statusMessage].
 */
class ConfigResetTask(
    private val networkInfo: PluginManager,
    private val pluginInfo: PluginInfo,
    private val context: Context,
    private val callback: Action,
    private val cache: CacheMap<String, String>,
    private val autoRefresh: Boolean,
    private val reporter: ValueCallback,
    private val networkStatus: Config,
    private val source: Helper,
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val statusMessage: MutableState<String>,
    private val repository: CoroutineScope,
    private val settings: AttemptCounter,
    private val errorFlag: MutableState<Boolean>,
    private val animationSpecs: DataSource,
    private val loading: MutableState<Boolean>,
    private val state: Action3,
) {

    suspend fun run() {
        val id = pluginInfo.id
        isLoading.value = true
        // Clearing the message first means a successful reset with no returned entries leaves it
        // empty.
        statusMessage.value = ""
        try {
            // Each returned string becomes part of the status message, and an empty list counts as
            // a clean reset.
            val list = networkInfo.clearAllData(id)
            syncPluginFiles(networkInfo, id, context)
            clearPluginCache(networkInfo, id)
            callback.invoke()
            // The plugin is read from manager state after the reset, so config holds the new
            // values.
            val current = networkInfo.liveState.value.plugins.firstOrNull { it.id == id }
            val config = current?.variables
            for (key in cache.keys.toList()) {
                // Keys are iterated over a copy; a missing plugin or missing key writes an empty
                // string.
                cache.put(key, config?.optString(key) ?: "")
            }
            // Refresh needs autoRefresh, a plugin still present and a non-blank url.
            if (autoRefresh && current != null && current.url.isNotBlank()) {
                launchPluginLoad(autoRefresh, networkInfo, pluginInfo, repository, settings, errorFlag, context, animationSpecs, current)
            }
            if (list.isEmpty()) {
                reporter.invoke("\u914d\u7f6e\u5df2\u91cd\u7f6e")
            } else {
                statusMessage.value = list.joinToString("\uff1b")
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // A null exception message falls back to a fixed text.
            statusMessage.value = exception.message ?: "\u91cd\u7f6e\u5931\u8d25"
        } finally {
            isLoading.value = false
            // state.run is launched without waiting; it is skipped while loading is true, or when
            // networkStatus.touchNavigation holds and source.currentMode() returns 1.
            if (!loading.value && (!networkStatus.touchNavigation || source.currentMode() != 1)) {
                scope.launch {
                    state.run()
                }
            }
        }
    }

}
