/*
 * One search result other than a song (an album, artist or sheet): the id and display name of the
 * source that returned it and the plugin's JSON for it.
 */
package unnamed

import org.json.JSONObject

data class SearchItem(
    @JvmField val sourceId: String,
    @JvmField val sourceName: String,
    @JvmField val json: JSONObject,
)
