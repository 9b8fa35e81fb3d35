/*
 * One installed plugin's row on the sources page (PageContent's 音源 branch hands it to PluginList,
 * whose group list draws each plugin with it): its name, version and enabled state; OK turns the
 * plugin on or off (PluginManager.setPluginsEnabled) and the activity says so.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import tv.prism.MainActivity

class SourcesPanelExtras(private val screenState: LibraryState, private val activity: MainActivity) : SixArgFunction {
    /** (plugin, in a group, the row's focus callback, modifier, composer, changed). */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?): Any {
        val plugin = first as PluginInfo
        val version = plugin.metadata.optString("version")
        val label = plugin.displayName + (if (version.isEmpty()) "" else " v$version")
        MarkdownUi.ToggleRow(label, plugin.enabled, Action { toggle(plugin); Unit }, fourth as Modifier, fifth as Composer, 0)
        return Unit
    }

    private fun toggle(plugin: PluginInfo) {
        activity.lifecycleScope.launch {
            activity.statusMessage.value = try {
                activity.pluginManager.setPluginsEnabled(listOf(plugin.id), !plugin.enabled)
                (if (plugin.enabled) "已停用 " else "已启用 ") + plugin.displayName
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.message ?: "操作失败"
            }
        }
    }
}
