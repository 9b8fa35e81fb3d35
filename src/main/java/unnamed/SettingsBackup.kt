/*
 * Builds a JSON backup of settings, library and plugin state, and writes a preference map back
 * into one SharedPreferences file. exportBackup reads every file named in preferenceGroups and
 * copies each supported value into a per-group object. It then adds the repository's library and
 * one snapshot of the plugin manager's state. restorePreferences replaces a file's whole contents
 * with the given map and commits synchronously.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SettingsBackup {
    /**
     * Each name is opened as a private SharedPreferences file, and its values go under the same
     * key inside "preferences".
     */
    val preferenceGroups = listOf(
        "appearance",
        "playback",
        "search",
        "home",
        "source_platforms",
        "lyric_calibration",
        "lyrics",
        "pinned_sources",
    )

    // Appearance keys that are left out of the export
    val appearanceOnlyKeys = setOf("ui_scale", "edge_padding", "control_mode")

    /** Keys of a group that a backup neither writes nor restores: the device's own appearance. */
    fun isExcludedKey(group: String, key: String): Boolean = group == "appearance" && key in appearanceOnlyKeys

    suspend fun exportBackup(
        context: Context,
        repository: LibraryRepository,
        pluginManager: PluginManager,
    ): JSONObject {
        val preferences = JSONObject()
        preferenceGroups.forEach { group ->
            val values = context.getSharedPreferences(group, Context.MODE_PRIVATE).all
            val groupJson = JSONObject()
            values.forEach { (key, value) ->
                if (group == "appearance" && key in appearanceOnlyKeys) return@forEach
                // Values of any other type are dropped. A Float is widened first, so 0.1f is
                // written as 0.10000000149011612, and a set keeps only its String elements.
                when (value) {
                    is Boolean, is String, is Int, is Long -> groupJson.put(key, value)
                    is Float -> groupJson.put(key, value.toDouble())
                    is Set<*> -> groupJson.put(key, JSONArray(value.filterIsInstance<String>()))
                }
            }
            preferences.put(group, groupJson)
        }
        val backup = JSONObject()
            .put("app", "PrismAura")
            .put("format", 1)
            .put("exportedAt", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date()))
            .put("library", repository.readLibrary())
        // Read once, so plugins, subscriptions, removed entries and descriptions all come from the
        // same state.
        val groupData = pluginManager.liveState.value
        val plugins = JSONArray().also { array ->
            groupData.plugins.forEach {
                array.put(
                    JSONObject()
                        .put("id", it.id)
                        .put("url", it.url)
                        .put("source", it.source)
                        .put("metadata", it.metadata)
                        .put("variables", it.variables)
                        .put("enabled", it.enabled)
                        .put("origin", it.origin)
                )
            }
        }
        val removed = JSONObject().also { json -> groupData.removed.forEach { (key, value) -> json.put(key, value) } }
        backup.put(
            "plugins",
            JSONObject()
                .put("plugins", plugins)
                .put("subscriptions", JSONArray(groupData.subscriptions))
                .put("removed", removed)
                .put("subscriptionDescriptions", JSONObject(groupData.subscriptionDescriptions))
        )
        backup.put("preferences", preferences)
        return backup
    }

    @JvmStatic
    fun restorePreferences(preferences: SharedPreferences, values: Map<String, Any?>) {
        // At commit, clear() on the same editor is applied before the puts, so keys missing from
        // values are deleted and the file ends up holding only the entries put below.
        val editor = preferences.edit().clear()
        values.forEach { (key, value) ->
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is String -> editor.putString(key, value)
                is Set<*> -> editor.putStringSet(key, value.filterIsInstance<String>().toSet())
                else -> Unit
            }
        }
        // commit writes synchronously and returns false when the write fails, which is reported
        // through Logger.fail.
        if (!editor.commit()) Logger.fail("无法写入设置")
    }
}
