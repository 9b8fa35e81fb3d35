/*
 * Asks a plugin runtime for one page of a music sheet and turns the reply into a SheetPage.
 * Tracks come from the reply's musicList, while title, artist and artwork come from the sheet
 * info that BaseCallback.mergeInfo returns, with fallbacks for blank fields.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject
import tv.prism.MainActivity

class SheetInfoFetcher(private val activity: MainActivity) {

    suspend fun fetch(source: PluginInfo, sheetJson: JSONObject, pageSize: Int): SheetPage {
        val pluginList = activity.pluginManager
        val manager = pluginList.runtime
        val response = manager.executeCall(
            source,
            "getMusicSheetInfo",
            if (pageSize < 1) 1 else pageSize,
            "musicList",
            35000L,
            ResultCallback(sheetJson, 1, activity)
        ) as PluginPage
        val body = response.response
        val arr: JSONArray? = body.optJSONArray("musicList")
        val tracks = mutableListOf<Song>()
        // At most 200 entries of the page are parsed.
        val safeLen = minOf(arr?.length() ?: 0, 200)
        for (i in 0 until safeLen) {
            val obj = arr?.optJSONObject(i)
            // Entries that are not JSON objects, or for which toSearchItem returns null, are
            // skipped.
            val track = if (arr != null && obj != null) source.toSearchItem(obj) else null
            track?.let { tracks.add(it) }
        }
        val sheetObj = BaseCallback.mergeInfo("sheet", sheetJson, body)
        val rawTitle = sheetObj.optString("title")
        val title = if (!rawTitle.isBlank()) rawTitle else run {
            val t2 = sheetObj.optString("name")
            if (!t2.isBlank()) t2 else "歌单详情"
        }
        val rawArtist = sheetObj.optString("artist")
        val artist = if (!rawArtist.isBlank()) rawArtist else null
        val platform = source.displayName
        // Blank parts drop out, so artist "A" and platform "P" give "A · P", while a blank artist
        // gives just "P".
        val subtitleRaw = listOfNotNull(artist, if (!platform.isBlank()) platform else null)
        val subtitle = subtitleRaw.joinToString(" · ")
        val rawArtwork = sheetObj.optString("artwork")
        val artwork: String = if (!rawArtwork.isBlank()) rawArtwork else {
            sheetObj.optString("coverImg")
        }
        // isEnd defaults to true, so a reply without that field reports that there are no further
        // pages.
        return SheetPage(tracks = tracks, hasMore = !body.optBoolean("isEnd", true), title = title, subtitle = subtitle, artwork = artwork, page = response.number)
    }
}
