/*
 * The settings screen, shown on the plugins tab (route "plugins"): the pages' tab column (外观, 推荐,
 * 音源, 播放, 关于) beside the page chosen, as SettingsPanelsKt.StatusCard lays them out with PageContent
 * in its panel. The page chosen is the activity's settingsNavigator state (OK on a tab selects it;
 * actions elsewhere select a page before they open the tab). The about page's cache card shows the
 * cache's size, measured when the page shows, and clears the cache (AppTaskCoroutine kind 24), after
 * which it is measured again. A plugin's config page shows instead while one is open.
 */
@file:JvmName("SettingsScreen")

package unnamed

import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.prism.MainActivity

/** The settings pages, in the tab column's order (LibraryState.tabs). */
@JvmField
val settingsPages = listOf("外观", "推荐", "音源", "播放", "关于")

fun renderSettingsScreen(activity: MainActivity, shellFocus: LibraryState, playerUi: PlayerUiState, composer: Composer) {
    val configuring = activity.configuringPlugin.value
    // The plugin whose config page shows: back from it, its row on the sources page (SourcesPanelExtras) has the focus again.
    val configured = remember { arrayOfNulls<PluginInfo>(1) }
    composer.startReplaceGroup(if (configuring != null) 1 else 0)
    if (configuring != null) {
        configured[0] = configuring
        // The page works on the plugin as the manager holds it now (its variables as last saved).
        val live = FlowStates.collectAsState(activity.pluginManager.liveState, composer).value
        renderPluginConfigPage(activity, live.plugins.firstOrNull { it.id == configuring.id } ?: configuring, composer)
    } else {
        renderSettingsPages(activity, shellFocus, playerUi, composer)
        val back: suspend CoroutineScope.() -> Unit = { configured[0]?.let { shellFocus.focusNode("plugin:" + it.id).requestFocus() }; configured[0] = null }
        Effects.launched(composer, back, configured[0])
    }
    composer.endReplaceGroup()
}

private fun renderSettingsPages(activity: MainActivity, shellFocus: LibraryState, playerUi: PlayerUiState, composer: Composer) {
    val page = (FlowStates.collectAsState(activity.settingsNavigator.themeHolder, composer).value as SettingsUiState).section
    val update = FlowStates.collectAsState(activity.appUpdates.state, composer).value
    val sources = FlowStates.collectAsState(activity.pluginManager.liveState, composer).value
    val measure: suspend CoroutineScope.() -> Unit = { if (page == "关于") activity.measureCache() }
    Effects.launched(composer, measure, page)
    val clearCache = remember {
        u11 {
            activity.lifecycleScope.launch {
                @Suppress("UNCHECKED_CAST")
                val clear = AppTaskCoroutine(activity, null, activity.cacheClearing, null, 24) as suspend CoroutineScope.() -> Any?
                clear(this)
                activity.measureCache()
            }
            Unit
        }
    }
    // The recommend page's action and the about page's data card have no target in the build yet.
    val pageAction = remember { u11 { Unit } }
    val dataCard = remember { ValueCallback { Unit } }
    val below = remember { Callback3() }
    val content = br2.i0(page.hashCode(), PageContent(page, activity, shellFocus, below, update, activity.cacheSize.value,
        activity.cacheClearing.value, playerUi, clearCache, dataCard, sources.plugins, pageAction, sources), composer)
    SettingsPanelsKt.StatusCard(page, shellFocus.tabs, t93.n(0f, composer, 7), below, shellFocus.basePageEntries,
        shellFocus.pageEntries, ValueCallback { activity.settingsNavigator.selectTheme(it as String); Unit }, content, composer, 0)
}
