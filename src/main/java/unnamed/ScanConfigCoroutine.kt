/*
 * Applies a scanned JSON configuration to an installed plugin. Its keys are merged into the
 * source's variables, which are then persisted and invalidated, and the plugin id is marked as
 * seen (the tracker's counter bumped). Login info is saved when requested, matching keys are mirrored into configMap, and a
 * summary is logged.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import org.json.JSONObject

internal class ScanConfigCoroutine(
    private val host: PluginManager,
    private val sourceItem: PluginInfo,
    private val saveToRepo: Boolean,
    private val logger: (String) -> Unit,
    private val settings: CoroutineScope,
    private val scanner: AttemptCounter,
    private val coordinator: MutableState<Boolean>,
    private val context: Context,
    private val store: DataSource?,
    private val configMap: CacheMap<String, String>,
) {
    suspend operator fun invoke(config: JSONObject) {
        // Throws when the plugin id is no longer among the current source groups.
        val source = host.liveState.value.plugins.firstOrNull {
            it.id == sourceItem.id
        } ?: error("音源已移除")

        // Builds a new object from the variables text, and scanned keys overwrite existing ones as
        // strings.
        val updated = JSONObject(source.variables.toString()).apply {
            config.keys().forEach { key ->
                put(key, config.optString(key))
            }
        }
        host.updateVariables(sourceItem.id, updated)

        host.invalidatePlugin(sourceItem.id)
        val tracker = host.requestTracker
        synchronized(tracker.lock) {
            // The counter is bumped under the tracker's lock, and only when the id was newly added
            // to the seen set.
            if (tracker.seen.add(sourceItem.id)) {
                tracker.incrementCounter()
            }
        }
        // Saving needs the flag and a non-blank source. The copy passed along carries the merged
        // variables.
        if (saveToRepo && !source.source.isBlank()) {
            launchPluginLoad(
                saveToRepo,
                host,
                sourceItem,
                settings,
                scanner,
                coordinator,
                context,
                store,
                source.copy(variables = updated),
            )
        }

        // Only keys already present in configMap are updated, and new keys are never added.
        config.keys().forEach { key ->
            if (configMap.containsKey(key)) configMap[key] = config.optString(key)
        }

        // The message reports the number of keys received, or that none were returned.
        logger(
            if (config.length() > 0) {
                "扫码成功，已写入 ${config.length()} 项配置"
            } else {
                "扫码成功，本次未返回配置项"
            },
        )
    }
}
