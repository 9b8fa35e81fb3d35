/*
 * The search of one phone's window in party mode (MainActivity.getSourceState): the keyword, the
 * sources the guest picked (none = all enabled sources), whether a search runs, the results and,
 * for each source that has more, the next page to ask it for. Its own SearchController runs the
 * window's searches, and that controller's events land here.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

class SearchWindowState(scope: CoroutineScope, runtime: PluginServiceClient, prefs: SharedPreferences) {
    @JvmField
    val query: StateHolder<String> = StateHolder("")

    @JvmField
    val selectedSources: StateHolder<Set<String>> = StateHolder(emptySet())

    @JvmField
    val searching: StateHolder<Boolean> = StateHolder(false)

    /** The songs found for a music search, the other items (albums, artists, sheets) otherwise. */
    @JvmField
    val results: StateHolder<List<Any?>> = StateHolder(emptyList())

    @JvmField
    val resultMap: StateHolder<Map<*, *>> = StateHolder(emptyMap<String, Int>())

    @JvmField
    val message: StateHolder<String> = StateHolder("")

    /** The same states under the names the phone's load-more reads (PlaybackActionHandler kind 17). */
    @JvmField
    val isLoading: StateHolder<Boolean> = searching

    @JvmField
    val pages: StateHolder<Map<*, *>> = resultMap

    @JvmField
    val nextKey: StateHolder<String> = query

    /** The search type of the results shown. */
    @JvmField
    var searchType = "music"

    private var shown = SearchState()

    /** How many result pages this window has shown (the phone's search generation). */
    @JvmField
    val pager = SearchPager()

    @JvmField
    val controller = SearchController(scope, runtime, prefs, ValueCallback { onEvent(it as SearchEvent); Unit })

    /** Searches query in the enabled plugins the guest picked; append asks the sources that have more for their next page. */
    fun search(query: String, type: String, plugins: List<PluginInfo>, append: Boolean) {
        val selected = selectedSources.value
        val eligible = ArrayList(plugins.filter { it.enabled && (selected.isEmpty() || it.id in selected) })
        if (!append) {
            searchType = type
            this.query.value = query
        }
        @Suppress("UNCHECKED_CAST")
        val current = SearchState(shown.songs, shown.items, resultMap.value as Map<String, Int>)
        controller.search(query, searchType, eligible, append, true, current, Action { null })
    }

    private fun onEvent(event: SearchEvent) {
        when (event) {
            is ShowResultsEvent -> {
                shown = event.state
                results.value = if (searchType == "music") event.state.songs else event.state.items
                resultMap.value = event.state.nextPageByPlugin
                pager.onResults()
            }
            is SearchActiveEvent -> searching.value = event.active
            is QueryChangedEvent -> query.value = event.query
            is ShowMessageEvent -> message.value = event.message
            else -> {}
        }
    }
}
