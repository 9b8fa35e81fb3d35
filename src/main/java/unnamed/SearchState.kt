/*
 * The results of one search as the search page shows them: the songs and the other items
 * (albums, artists, sheets) merged from every source, without repeats, and for each source that
 * has more, the next page to ask it for. ShowResultsEvent and ShowMessageEvent carry a new state
 * and a status line from the search controller to the page.
 */
package unnamed

data class SearchState @JvmOverloads constructor(
    @JvmField val songs: List<Song> = emptyList(),
    @JvmField val items: List<SearchItem> = emptyList(),
    @JvmField val nextPageByPlugin: Map<String, Int> = emptyMap(),
) {
    companion object {
        /** The same results with other page counts, e.g. none when a search is cleared. */
        @JvmStatic
        fun copyOf(state: SearchState, nextPageByPlugin: Map<String, Int>): SearchState =
            state.copy(nextPageByPlugin = nextPageByPlugin)
    }
}

class ShowResultsEvent(@JvmField val state: SearchState)

class ShowMessageEvent(@JvmField val message: String)
