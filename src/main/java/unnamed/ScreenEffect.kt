/*
 * The discover page's recommendations body (ContentLambda label 0 wraps it in a composable lambda
 * under the player-controller local): the featured recommendation source heads the
 * section, then its recommended-sheet tags (OK on one selects it and loads its first page of
 * sheets), the selected tag's sheets with their covers (OK opens one as a detail page), the
 * status line, and while the tag has more sheets a load-more row for its next page. It is called
 * with the composer and the change flags.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.prism.MainActivity

class ScreenEffect(
    @JvmField val featured: PluginInfo, @JvmField val activity: MainActivity, @JvmField val player: LibraryState, @JvmField val playbackState: Callback3?,
    @JvmField val artistStates: Map<*, *>?, @JvmField val albumStates: Map<*, *>?, @JvmField val seedList: List<*>?, @JvmField val artistList: List<*>?,
    @JvmField val scope: CoroutineScope?, @JvmField val hasCharts: Boolean, @JvmField val seedFilter: ItemContent?, @JvmField val seedState: MutableState<Any?>?,
    @JvmField val chartState: MutableState<Any?>?,
) : Callback2 {
    override fun invoke(composerObj: Any?, changedObj: Any?): Any {
        val composer = composerObj as Composer
        val changed = changedObj as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val colors = composer.consume(AuraUi.paletteLocal) as PrismColors
            TextComposable.text(featured.getDisplayName(), null, colors.foreground, TextUnits.sp(18),
                null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 0, 131058)
            recommendations(composer)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun recommendations(composer: Composer) {
        val plugin = featured
        val repository = activity.playbackStateHolder
        Column {
            val tags = repository.pinned.value
            if (tags.isNotEmpty()) {
                Text("推荐歌单")
                Row {
                    for (tag in tags) {
                        val place = if (tag === tags.first()) player.discoverFocus() else null
                        Column(keyed(Elements.clickable(Modifier, { selectTag(plugin, tag, false) }), "tag:" + tag.optString("id").ifBlank { tag.optString("title") }, place)) { Text(tag.optString("title")) }
                    }
                }
            }
            sheets(plugin, repository, composer)
            val message = repository.tagMessage.value
            if (message.isNotEmpty()) Text(message)
        }
    }

    /**
     * The selected tag's sheets as the first commit's playlist cards (PlaylistItemContent): OK
     * opens one as a detail page, a long press saves it in the library; while the tag has more,
     * a trailing card loads its next page ("正在加载…" while one loads). UP goes to the tags.
     */
    private fun sheets(plugin: PluginInfo, repository: DiscoveryRepository, composer: Composer) {
        val sheets = repository.tags
        val selected = remember { AnimatableValue(-1) }
        val opened = remember { StateHolder<Any?>(-1) }
        val first = remember { Callback3() }
        val trailing = remember { Callback3() }
        val keyOf = { sheet: JSONObject -> "recommend:" + plugin.id + ":" + sheet.optString("id") }
        val cards = PlaylistItemContent(first, player.discoverFocus(), trailing,
            Action4 { selectTag(plugin, repository.selectedTag.value, true); Unit },
            ComposableFunction { player.obtainTaskChannel(keyOf(it as JSONObject)) },
            ComposableFunction { keyed(Modifier, keyOf(sheets[it as Int])) },
            ComposableFunction { activity.openTrackSheet(plugin, it as JSONObject, "sheet"); Unit },
            ComposableFunction3 { sheet, _ -> saveSheet(activity, plugin, sheet as JSONObject); Unit },
            Modifier, opened, selected, plugin.getDisplayName(), sheets, LinkedHashMap<Any?, Any?>(), repository.loadingMore, false)
        val row = LazyScopeBuilder()
        row.items(sheets.size + if (repository.hasMore.value) 1 else 0, null, null, ComposableLambda2(-1893472207, true, cards))
        Row { row.composeItems(composer) }
    }

    /** Picks a recommended-sheet tag and loads its first page of sheets, or its next page (loadMore). */
    private fun selectTag(plugin: PluginInfo, tag: JSONObject, loadMore: Boolean) {
        val repository = activity.playbackStateHolder
        repository.selectedTag.value = tag
        activity.lifecycleScope.launch { repository.loadRecommendSheets(plugin, tag, loadMore = loadMore, caller = true) }
    }
}

/**
 * A long press on a plugin's sheet card (a discover sheet's, an account playlist's): the sheet is saved in the library's
 * subjects, or dropped when saved already; the answer ("已收藏", "已取消收藏" or the failure) shows as the status.
 */
fun saveSheet(activity: MainActivity, plugin: PluginInfo, sheet: JSONObject) {
    val report = ValueCallback { message -> activity.showStatus(message as String?); Unit }
    activity.lifecycleScope.launch { saveFavorite(plugin.id, "sheet", sheet, plugin.getDisplayName(), activity, report, report) }
}
