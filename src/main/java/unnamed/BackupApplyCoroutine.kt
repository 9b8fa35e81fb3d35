/*
 * Applies a parsed backup as one step: the library file is written first, then the plugin state,
 * then each settings file. Every write rolls back the ones before it when a later one fails, so
 * a failed restore leaves the library, the plugins and the settings as they were.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class BackupApplyCoroutine(
    private val repository: LibraryRepository,
    private val libraryJson: JSONObject,
    private val libraryState: LibraryData,
    private val pluginManager: PluginManager,
    private val pluginsJson: JSONObject,
    private val pluginState: SourceGroupData,
    private val preferences: List<Pair<SharedPreferences, Map<String, Any?>>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.writeLibrary(libraryJson, libraryState) {
            pluginManager.restoreBackup(pluginsJson, pluginState) {
                preferences.forEach { (prefs, values) -> SettingsBackup.restorePreferences(prefs, values) }
            }
        }
    }
}
