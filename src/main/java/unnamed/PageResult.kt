/*
 * One page of search results from one plugin: its songs (music searches) or other items, and the
 * page to ask for next (null when the plugin has no more). SearchCacheKey names a cached page by
 * plugin, the plugin's cache key, the trimmed query and the search type.
 */
package unnamed

data class PageResult(
    @JvmField val songs: List<Song> = emptyList(),
    @JvmField val items: List<SearchItem> = emptyList(),
    @JvmField val count: Int? = null,
)

data class SearchCacheKey(
    @JvmField val pluginId: String,
    @JvmField val pluginKey: String,
    @JvmField val query: String,
    @JvmField val searchType: String,
)
