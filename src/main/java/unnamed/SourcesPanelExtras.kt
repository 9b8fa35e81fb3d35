/*
 * One installed plugin's row on the sources page (PageContent's 音源 branch hands it to PluginList,
 * whose group list draws each plugin with it): MusicSourceUi.SourceRow, with its action sheet
 * (turn on/off, update, remove, information and clearing its data). A plugin that sits in a
 * subscription group goes with its group, so its row offers no removal of its own; after a removal
 * the focus moves on as the list says (its row callback).
 */
package unnamed

import androidx.compose.runtime.remember
import tv.prism.MainActivity

class SourcesPanelExtras(private val screenState: LibraryState, private val activity: MainActivity) : SixArgFunction {
    /** (plugin, in a group, the row's focus callback, modifier, composer, changed). */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?): Any {
        val plugin = first as PluginInfo
        val composer = fifth as Composer
        composer.startReplaceGroup(plugin.id.hashCode())
        val sheetState = remember { SheetState() }
        val onRemoved = remember(third) { u11 { (third as ValueCallback).invoke(plugin); Unit } }
        // The plugin's config page (PluginConfigPage) takes the settings screen's place.
        val onConfigure = remember(plugin) { u11 { activity.configuringPlugin.value = plugin; Unit } }
        MusicSourceUi.SourceRow(activity, plugin, second as Boolean, onConfigure, onRemoved, sheetState,
            Elements.focusRequester(fourth as Modifier, screenState.focusNode("plugin:" + plugin.id)),
            composer, 0)
        composer.endReplaceGroup()
        return Unit
    }
}
