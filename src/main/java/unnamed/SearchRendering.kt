/*
 * The search page's drawing that the screens hand their values to: the whole page (render, what
 * SearchRenderer forwards its captured values to), a list's load-more row and its placeholder rows,
 * and the focus action cached for a key.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import kotlinx.coroutines.CoroutineScope

object SearchRendering {
    /** The focus action cached for key, or null. */
    @JvmStatic
    fun getCachedValue(key: String, cache: Map<*, *>): Action3? = (cache[key] as? Callback3)?.action

    /**
     * A list's load-more row (ComposeLambda2): a button that runs onLoad, saying that it loads
     * while loading is set (the neighbouring load-more rows' texts); radio only styles it.
     */
    @JvmStatic
    fun LoadMoreIndicator(changed: Int, onLoad: Action, composer: Composer, modifier: Modifier, loading: Boolean, radio: Boolean) {
        AuraUi.button(if (loading) "正在加载…" else "加载更多", onLoad, modifier)
    }

    /**
     * A list's placeholder rows while it loads, count of them (the callers give 3 or 4; the other
     * arguments take their defaults): they only draw, so empty nodes.
     */
    @JvmStatic
    fun SkeletonLoader(shimmer: Boolean, compact: Boolean, style: Int, count: Int, rounded: Boolean, composer: Composer, changed: Int, defaults: Int) {
        repeat(count) { Emit.node(Modifier, null) }
    }

    /**
     * The search page (job 12): the keyword field (query, focused through actionHandler), the
     * search button (actions.submit searches the keyword), the songs found (favourites, the search
     * state), and before a search the hot keywords (tags); OK on one searches it.
     */
    @JvmStatic
    fun render(
        config: AudioItem?, repository: LibraryData?, query: String, region: String?, includedTypes: List<*>?, excludedTypes: List<*>?,
        sortKey: String?, enabledSources: Set<*>?, showArtists: Boolean, showAlbums: Boolean, showTracks: Boolean, quickAction: Config?,
        theme: Helper?, isCompact: Boolean, extras: Map<*, *>?, history: List<*>?, gate: PluginManager?, labels: Map<*, *>?, title: String?,
        tags: List<*>, isExpanded: Boolean, allowEdit: Boolean, allowDelete: Boolean, actions: SearchPageActions, slots: List<*>?,
        colorScheme: PrismColors?, footer: String?, pinned: Set<*>?, favourites: MusicSearchViewModel, menu: CoroutineScope?,
        actionHandler: Callback3?, isReady: Boolean, scope: ConstraintsScope?, composer: Composer, changed: Int,
    ) {
        val activity = actions.submit.activity
        val ui = stateOf(favourites.state, composer) as LibraryUiState
        val search = { keyword: String -> actions.submit.invoke(keyword, false); Unit }
        Column {
            val field = Elements.textInput(Elements.clickable(Modifier, { search(activity.searchText.value) }), { text: String ->
                activity.searchText.value = text
            })
            Column(actionHandler?.let { Elements.focusRequester(field, it) } ?: field) { Text("搜索关键词：" + query) }
            Column(Elements.clickable(Modifier, { search(activity.searchText.value) })) { Text("搜索") }
            for (song in ui.songs) songRow(activity, song, ui.songs)
            if (ui.songs.isEmpty() && tags.isNotEmpty()) {
                Text("热门搜索")
                for (word in tags) {
                    Column(keyed(Elements.clickable(Modifier, { activity.searchText.value = word as String; search(word) }), "hot:$word")) { Text(word as String) }
                }
            }
        }
    }
}
