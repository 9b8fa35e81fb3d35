/*
 * The results of one search as the search page shows them: the songs and the other items
 * (albums, artists, sheets) merged from every source, without repeats, and for each source that
 * has more, the next page to ask it for. The search events carry a new state, a status line, the
 * query, the running flag and the clearing from the search controller to the page.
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

/** What the search controller tells the search page. */
sealed class SearchEvent

/** New results to show. */
class ShowResultsEvent(@JvmField val state: SearchState) : SearchEvent()

/** A status line. */
class ShowMessageEvent(@JvmField val message: String) : SearchEvent()

/** The query the results belong to. */
class QueryChangedEvent(@JvmField val query: String) : SearchEvent()

/** Whether a search is running. */
class SearchActiveEvent(@JvmField val active: Boolean) : SearchEvent()

/** The search was cleared (no source or no text). */
object SearchDismissedEvent : SearchEvent()
