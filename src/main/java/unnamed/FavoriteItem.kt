/*
 * One saved subject of the library: a playlist ("sheet"), album or artist that a plugin returned,
 * kept as the plugin id, the kind, the plugin's JSON for it and the source name. Its key is
 * "pluginId:kind:id" (the title stands in for a missing id), with the legacy disambiguator
 * appended when two stored rows would otherwise share one key.
 */
package unnamed

import org.json.JSONObject

data class FavoriteItem(
    @JvmField val pluginId: String,
    @JvmField val type: String,
    @JvmField val data: JSONObject,
    @JvmField val sourceName: String,
    @JvmField val legacyKey: String,
) {
    fun title(): String = data.optString("title").ifBlank { data.optString("name").ifBlank { "未命名" } }

    /** The artwork, or the cover image when there is none. */
    fun coverUrl(): String = data.optString("artwork").ifBlank { data.optString("coverImg") }

    fun description(): String = data.optString("description")

    /** The texts a typed keyword is matched against (ResultMapper kind 0). */
    fun fields(): List<String> = listOf(title(), description())

    /** The kind's label that a row shows before the description, as the search types name them. */
    fun getDetail(): String = when (type) {
        "album" -> "专辑"
        "artist" -> "歌手"
        else -> "歌单"
    }

    fun key(): String =
        appendLegacySuffix("$pluginId:$type:${optIdOrDefault(data, title())}", legacyKey)
}
