/*
 * Restores a JSON backup or advances radio playback, chosen by caseId, and runs as a suspend
 * lambda over a CoroutineScope. The restore path parses and checks the whole payload first,
 * building library state, plugin state and typed preference maps. Only then does it hand
 * everything to BackupApplyCoroutine on the IO dispatcher. The other path treats backupJson as a
 * track id: it waits for radio continuation, then moves past that track if it is still the current
 * one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import tv.prism.MainActivity

internal class BackupRestoreCoroutine(
    private val activity: MainActivity,
    private val backupJson: String,
    private val caseId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // caseId 0 selects the restore, and every other value selects skipToNext.
        if (this.caseId == 0) restoreBackup() else skipToNext()
    }

    private suspend fun restoreBackup() {
        val repository = activity.libraryRepository
        val pluginManager = activity.pluginManager
        val payload = JSONObject(backupJson)
        require(payload.optString("app") == "PrismAura") { "这不是 PrismAura 的备份文件" }
        val format = payload.optInt("format", 0)
        // The range 1 until 2 admits only format 1, so a missing format reads as 0 and is
        // rejected.
        require(format in 1 until 2) { "备份格式版本不受支持" }
        val libraryJson = payload.getJSONObject("library")
        val pluginsJson = payload.getJSONObject("plugins")
        val libraryState = LibraryRepository.parseBackup(libraryJson)
        // Fails early when the plugin list is missing
        pluginsJson.getJSONArray("plugins")
        val pluginState = PluginManager.parseState(pluginsJson)
        val preferencesJson = getObjectOrEmpty(payload, "preferences")
        val prefsList = SettingsBackup.preferenceGroups.mapNotNull { group ->
            if (!preferencesJson.has(group)) return@mapNotNull null
            val groupPayload = preferencesJson.getJSONObject(group)
            // Doubles become Floats and JSON arrays become sets of strings. Any other value type,
            // or an array element that is not a string, throws and aborts the restore before
            // anything is applied.
            val values = groupPayload.keys().asSequence()
                .filterNot { key -> SettingsBackup.isExcludedKey(group, key) }
                .associateBy(
                    keySelector = { it },
                    valueTransform = { key ->
                        when (val value = groupPayload.get(key)) {
                            is Boolean, is Int, is Long, is String -> value
                            is Double -> value.toFloat()
                            is JSONArray -> (0 until value.length()).map { index ->
                                value.opt(index) as? String ?: error("设置格式无效：$group/$key")
                            }.toSet()
                            else -> throw IllegalStateException("设置格式无效：$group/$key")
                        }
                    }
                )
            // Mode 0 opens each group as private SharedPreferences.
            Pair(activity.getSharedPreferences(group, 0), values)
        }
        // NonCancellable keeps the apply step running once it begins, even if the calling
        // coroutine is cancelled.
        withContext(
            Dispatchers.IO + NonCancellable,
            BackupApplyCoroutine(repository, libraryJson, libraryState, pluginManager, pluginsJson, pluginState, prefsList)
        )
    }

    private suspend fun skipToNext() {
        activity.statusMessage.value = "极光电台 正在续曲…"
        // join suspends until the continuation job ends, and a null job is skipped.
        activity.requestRadioContinuation(true)?.join()
        if (PlayerStore.hasQueue()) {
            val tracks = PlayerStore.queue()
            val currentIndex = PlayerStore.currentIndex
            if (tracks.getOrNull(currentIndex.intValue)?.id == backupJson) {
                // Example: with five tracks and current index 4, lastIndex is also 4, so there is
                // no advance and the status message is shown instead.
                if (currentIndex.intValue < PlayerStore.queue().lastIndex) {
                    activity.startPlayback(currentIndex.intValue + 1, false)
                } else {
                    activity.statusMessage.value = "电台暂时没有更多曲目，请稍后重试或换一批"
                }
            }
        }
    }
}
