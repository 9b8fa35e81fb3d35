/*
 * Loads one page of an artist's works, an album or a music sheet through the plugin API and
 * publishes it to the activity's detail state. requestCounter guards against stale work: unless
 * requestId still matches it, the result is dropped and the loading flag is left alone, so a newer
 * request owns the screen. Appending concatenates the new songs with the songs shown, while a fresh
 * load replaces the list and also refreshes the payload and title.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CancellationException

import tv.prism.MainActivity

class LoadSheetContentTask(
    val activity: MainActivity,
    val append: Boolean,
    val parser: PluginInfo,
    val requestId: Int,
    val params: JSONObject
) {
    suspend fun run() {
        val activity = this.activity
        val append = this.append
        val parser = this.parser
        val requestId = this.requestId
        val params = this.params
        val detailTitle = activity.detailTitle
        val detailCount = activity.detailCount
        val statusText = activity.coverUrl2
        val requestCounter = activity.requestCounter
        activity.setLoading(true)
        statusText.setValue("正在加载…")
        try {
            // Appending asks for the page after the last loaded one, so detailCount 3 gives page
            // 4; a fresh load starts at 1.
            val pageNumber = if (append) detailCount.intValue + 1 else 1
            val songKey = activity.currentSongKey
            // currentSongKey picks both the API method and the key under which the song array is
            // read.
            val method = if (songKey == "artist") "getArtistWorks"
                    else if (songKey == "album") "getAlbumInfo"
                    else "getMusicSheetInfo"
            val api = activity.pluginManager.runtime
            val musicList = if (activity.currentSongKey == "artist") "data" else "musicList"
            val timeout = 35000L
            val callback = ResultCallback(params, 28, activity)
            val executor = PluginServiceClient.threadPool
            val result = api.executeCall(parser, method, pageNumber, musicList, timeout, callback) as PluginPage

            if (requestId != requestCounter.intValue) return

            val body = result.response
            val musicArray: JSONArray? = if (activity.currentSongKey == "artist")
                body.optJSONArray("data")
            else
                body.optJSONArray("musicList")

            // At most 200 entries are read from the response.
            val items = mutableListOf<Song>()
            val length = musicArray?.length() ?: 0
            for (index in 0 until 200.coerceAtMost(length)) {
                val entry = musicArray?.optJSONObject(index)
                // Missing entries and entries the parser cannot turn into a Song are skipped, so
                // fewer items than were read may remain.
                val item = if (musicArray != null && entry != null) parser.toSearchItem(entry) else null
                if (item != null) {
                    items.add(item)
                }
            }
            val joined = if (append) {
                ListUtils2.concat(activity.detailItems.value, items)
            } else items

            activity.detailItems.setValue(joined)

            if (!append) {
                val info = BaseCallback.mergeInfo(activity.currentSongKey, params, body)
                activity.setCurrentPayload(info)
                activity.errorMessage4.setValue(info)
                // The title falls back from title to name, then to the title already shown, when
                // the earlier values are blank.
                val title = info.optString("title").let { if (StringUtils.isBlank(it)) info.optString("name").let { n -> if (StringUtils.isBlank(n)) detailTitle.getValue() as String else n } else it }
                detailTitle.setValue(title)
            }

            detailCount.intValue = result.number
            // A missing isEnd is read as true, so detailLoaded becomes false.
            activity.detailLoaded.setValue(!body.optBoolean("isEnd", true))

            // With no songs, the status message depends on whether more pages follow; otherwise
            // the status text is cleared.
            statusText.setValue(
                if (activity.detailItems.value.isEmpty()) {
                    if (activity.detailLoaded.value) "本页暂无歌曲，可继续加载" else "暂无歌曲"
                } else ""
            )
        } catch (exc: CancellationException) {
            // Cancellation is rethrown so it is not shown as a load failure.
            throw exc
        } catch (exception: Exception) {
            if (requestId == requestCounter.intValue) {
                statusText.setValue("加载失败：${exception.message ?: "未知错误"}")
            }
        } finally {
            if (requestId == requestCounter.intValue) {
                activity.setLoading(false)
            }
        }
    }
}
