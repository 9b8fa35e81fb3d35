/*
 * Loads a plugin source's recommended-sheet tags, the sheets of one selected tag page by page, and
 * its leaderboards, and keeps them in Compose state for the UI to observe. Every load goes through
 * the plugin client that `pluginProvider` answers (`callPlugin` with a method name), and the JSON
 * result is turned into lists of objects or songs. Loads that overlap are settled by counters
 * (`sheetRequestId`, `topListGeneration`) and by source keys, so only the newest request writes state. Leaderboards
 * also have a SharedPreferences cache of about 15 minutes, keyed by source. Opening a leaderboard
 * starts a job on `scope`, and the next selection or `cancelLoading` cancels it.
 */
package unnamed

import kotlin.Triple

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.getValue
import androidx.compose.runtime.intValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject

/** Loads and caches source-backed recommendations and leaderboards. */
class DiscoveryRepository(
    private val context: Context,
    @JvmField val scope: CoroutineScope,
    private val pluginProvider: Action,
) {
    /** The plugin client as it is now: each call asks the provider again. */
    private fun runtime(): PluginServiceClient = pluginProvider.invoke() as PluginServiceClient

    /** Loaded recommended sheets of the selected tag. */
    var tags by mutableStateOf<List<JSONObject>>(emptyList())

    /** User-visible recommended-sheet status and errors. */
    val tagMessage = mutableStateOf("")

    /** Pinned tags followed by recommended tags. */
    val pinned = mutableStateOf<List<JSONObject>>(emptyList())

    /** Number of pinned tags at the head of [pinned]. */
    val pinnedCount = mutableIntStateOf(0)

    /** Millisecond time until which the loaded top lists count as fresh. */
    var cacheExpiry: Long = 0L

    /** Elapsed realtime of the last successful tag load. */
    var lastTagsLoadTime: Long? = null

    /** Elapsed realtime of the last successful first-page sheet load. */
    var lastSheetsLoadTime: Long? = null

    /** User-selected tag, defaulting to recommendations. */
    val selectedTag = mutableStateOf(JSONObject().put("id", "").put("title", "推荐"))

    /** Last loaded recommended-sheet page. */
    val sheetPageCounter = mutableIntStateOf(1)

    /** Whether the tag has more sheet pages to load. */
    val hasMore = mutableStateOf(false)

    /** Prevents concurrent pagination requests. */
    var loadingMore by mutableStateOf(false)

    /** Invalidates superseded sheet requests. */
    var sheetRequestId = 0

    // Key of the currently shown source; tag results for any other source are dropped.
    var lastSourceKey: String = ""

    var sheetSourceKey: String = ""

    /** User-visible leaderboard status. */
    val message = mutableStateOf("")

    /** Cached source leaderboards. */
    var topLists by mutableStateOf<List<JSONObject>>(emptyList())

    /** Cached leaderboard song previews by leaderboard id (topListDetailsState is its state). */
    val topListDetailsState = mutableStateOf<Map<String, List<Song>>>(emptyMap())
    var topListDetails by topListDetailsState

    /** The charts (topLists) and their song previews by chart id (topListDetails), as the discover page reads them. */
    fun g(): List<JSONObject> = topLists
    fun getCharts(): List<JSONObject> = topLists
    fun getChartTracks(): Map<String, List<Song>> = topListDetails

    /** Currently opened leaderboard, or null. */
    var selectedList by mutableStateOf<JSONObject?>(null)

    /** Songs of the selected leaderboard. */
    var selectedSongs by mutableStateOf<List<Song>>(emptyList())

    /** User-visible leaderboard song-loading status. */
    val songMessage = mutableStateOf("")

    /** The opened chart's songs and status line under the names MainActivityAction2 reads (kind 5). */
    @JvmField
    val chartStatus = songMessage

    fun getItems(): List<Song> = selectedSongs

    /** The chart open over discover, its songs and status line, the charts and the recommended sheets (ContentRouter's names). */
    fun openChart(): JSONObject? = selectedList

    /** The item open over discover (its chart), or null (NavigationSyncRoutine's name). */
    fun current(): JSONObject? = selectedList

    fun openChartSongs(): List<Song> = selectedSongs

    /** The open chart's songs (PlaylistActionsContent shows play all and shuffle while there are some). */
    fun getSongs(): List<Song> = selectedSongs

    @JvmField
    val statusText = songMessage

    fun chartList(): List<JSONObject> = topLists

    fun recommendations(): List<JSONObject> = tags

    /** The description a phone asked to show (PlaybackActionHandler kind 0), or none. */
    @JvmField
    val infoJson = mutableStateOf<org.json.JSONObject?>(null)

    /** Stops the loads under way (MainActivityAction2's default kind). */
    fun performCleanup() = cancelLoading()

    /** Whether the leaderboards are loading. */
    var loading by mutableStateOf(false)

    /** Current in-flight song request, cancelled by later leaderboard selections. */
    var loadJob: Job? = null

    @JvmField var pendingJob: Job? = null

    // Invalidates superseded leaderboard requests.
    var topListGeneration = 0

    // Key of the source whose leaderboards were requested last.
    private var lastRequestKey = ""

    /** Cancels leaderboard song loading and closes the selected leaderboard. */
    fun cancelLoading() {
        // Cancelling first means a song request still running can no longer write `selectedSongs`
        // or `songMessage` after the leaderboard is closed.
        loadJob?.cancel()
        loadJob = null
        selectedList = null
    }

    /** Loads the pinned and recommended tags of the selected plugin. */
    suspend fun loadRecommendTags(plugin: PluginInfo) {
        // A source without the `recommendTags` feature shows no tags at all, not the tags of the
        // source before it.
        if (!plugin.toDescriptor().metadata.optBoolean("recommendTags")) {
            pinned.value = emptyList()
            pinnedCount.intValue = 0
            return
        }
        try {
            // A result that is not a JSON object ends the call and leaves the current tags as they
            // are.
            val result = runtime().callPlugin(
                plugin.source, plugin.variables, "getRecommendSheetTags", JSONArray(), plugin.id
            ) as? JSONObject ?: return
            // Pinned tags must have an id and a title, keep the first entry for each id, and stop
            // at 100.
            val pinnedItems = ArrayList<JSONObject>().apply { addValidSheets(result.optJSONArray("pinned"), this) }
                .distinctBy { it.optString("id") }
                .take(100)
            val pinnedIds = pinnedItems.mapTo(mutableSetOf()) { it.optString("id") }
            // Recommendations come from at most 30 hot-tag groups and skip ids that are already
            // pinned. They fill only the space left, so with 40 pinned tags at most 60
            // recommendations are kept, and the combined list never passes 100.
            val recommendations = ArrayList<JSONObject>().apply {
                val hotTags = result.optJSONArray("data") ?: JSONArray()
                for (index in 0 until minOf(hotTags.length(), 30)) {
                    addValidSheets(hotTags.optJSONObject(index)?.optJSONArray("data"), this)
                }
            }.filterNot { it.optString("id") in pinnedIds }
                .distinctBy { it.optString("id") }
                .take(100 - pinnedItems.size)
            // The source may change while the call is suspended, so the result is dropped unless
            // it still belongs to the source shown now.
            if (lastSourceKey != PluginUtils.buildCacheKey(plugin)) return
            lastTagsLoadTime = SystemClock.elapsedRealtime()
            pinnedCount.intValue = pinnedItems.size
            pinned.value = pinnedItems + recommendations
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            // A failing source leaves the current tags in place.
            return
        }
    }

    /** Loads one selected recommended-sheet tag or its next page. */
    suspend fun loadRecommendSheets(
        plugin: PluginInfo, tag: JSONObject = selectedTag.value,
        loadMore: Boolean = false, caller: Boolean = false,
    ) {
        // Only a page request is refused while another load is running. A first-page load always
        // goes ahead and overrides the older request.
        if (!plugin.toDescriptor().supportsRecommendSheets() || loadMore && loadingMore) return
        loadingMore = true
        // Each call takes a new id, and later checks compare against it, so only the newest
        // request writes results or messages.
        val request = ++sheetRequestId
        // A fresh load asked for by the user clears the old sheets, so the loading message below
        // appears and the earlier tag's sheets are not shown.
        if (caller && !loadMore) {
            tags = emptyList()
            sheetPageCounter.intValue = 1
            hasMore.value = false
        }
        if (tags.isEmpty()) tagMessage.value = "正在加载推荐歌单…"
        try {
            // The page counter moves only after a success. For example, a load-more from page 3
            // asks for page 4, and if it fails the counter stays at 3 so the next try asks for
            // page 4 again.
            val page = if (loadMore) sheetPageCounter.intValue + 1 else 1
            val result = runtime().callPlugin(
                plugin.source, plugin.variables, "getRecommendSheetsByTag",
                JSONArray().put(tag).put(page), plugin.id
            ) as? JSONObject ?: error("插件没有返回推荐歌单")
            // A newer request started while this one waited, so this result is dropped.
            if (request != sheetRequestId) return
            val items = result.optJSONArray("data") ?: JSONArray()
            // A page adds at most 100 entries. Non-object entries are skipped, but ids and titles
            // are not checked here, unlike in `addValidSheets`.
            val sheets = (0 until minOf(items.length(), 100)).mapNotNull { items.optJSONObject(it) }
            tags = if (loadMore) tags + sheets else sheets
            sheetPageCounter.intValue = page
            if (!loadMore) lastSheetsLoadTime = SystemClock.elapsedRealtime()
            // `isEnd` defaults to true, so more pages are offered only when the source returns a
            // non-empty page and explicitly reports `isEnd` false.
            hasMore.value = sheets.isNotEmpty() && !result.optBoolean("isEnd", true)
            tagMessage.value = if (tags.isEmpty()) "该音源暂无推荐歌单" else ""
        } catch (failure: CancellationException) {
            throw failure
        } catch (failure: Exception) {
            // A failure that says the source lacks either sheets-by-tag method shows an
            // "unsupported" message. Any other failure shows the error text. Only the current
            // request may write either one.
            if (request == sheetRequestId) tagMessage.value =
                if (failure.message?.let { "不支持 getRecommendSheetsByTag" in it || "不支持 getRecommendPlaylistsByTag" in it } == true)
                    "该音源暂不支持推荐歌单" else "推荐歌单加载失败：${failure.message ?: "未知错误"}"
        } finally {
            // A superseded request leaves the flag alone, because the newer request that set it
            // will clear it.
            if (request == sheetRequestId) loadingMore = false
        }
    }

    /** Adds up to 100 entries of [items] that have both an id and a title. */
    fun addValidSheets(items: JSONArray?, sheets: ArrayList<JSONObject>) {
        if (items == null) return
        // The limit counts positions scanned, not entries added. If 10 of the first 100 entries
        // lack an id or title, only 90 are added, even when the array holds more.
        for (index in 0 until minOf(items.length(), 100)) {
            val sheet = items.optJSONObject(index) ?: continue
            if (sheet.optString("id").isNotBlank() && sheet.optString("title").isNotBlank()) {
                sheets += sheet
            }
        }
    }

    /** Loads all source leaderboards and first-card previews. */
    suspend fun loadTopLists(plugin: PluginInfo, caller: Boolean) {
        // The key joins the effective id with hashes of the source script and of the variables'
        // text. Changing the script or a variable gives a new key, so an older cache and an older
        // freshness window no longer apply.
        val sourceKey = "${plugin.id}:${plugin.source.hashCode()}:" +
                plugin.variables.toString().hashCode()
        // Unless the user asked for the load, a repeat call for the same source returns while a
        // load is running or while the data is fresh.
        if (!caller && lastRequestKey == sourceKey && (loading || System.currentTimeMillis() < cacheExpiry)) return
        lastRequestKey = sourceKey
        // Freshness is cleared before loading, so an interrupted or failed load does not leave
        // stale lists marked as fresh.
        cacheExpiry = 0L
        // Each call takes a new generation. Results and status are written only while it is still
        // the newest one.
        val generation = ++topListGeneration
        val preferences = context.getSharedPreferences("discovery", Context.MODE_PRIVATE)
        // The disk cache is read only when nothing is held in memory. A read or parse failure
        // counts the same as no cache.
        if (topLists.isEmpty()) {
            val cached = withContext(Dispatchers.IO) {
                runCatching {
                    val cache = preferences.getString("charts", null)?.let(::JSONObject)
                        ?: return@runCatching null
                    if (cache.optString("key") != sourceKey) return@runCatching null
                    val listArray = cache.optJSONArray("lists") ?: JSONArray()
                    val cachedLists = (0 until listArray.length()).mapNotNull { listArray.optJSONObject(it) }
                    val detailObject = cache.optJSONObject("details") ?: JSONObject()
                    val cachedDetails = detailObject.keys().asSequence().associateWith { id ->
                        val songs = detailObject.optJSONArray(id) ?: JSONArray()
                        (0 until songs.length()).mapNotNull { index ->
                            songs.optJSONObject(index)?.let { plugin.toSearchItem(it) }
                        }
                    }
                    Triple(cache.getLong("at"), cachedLists, cachedDetails)
                }.getOrNull()
            }
            if (cached != null) {
                // Another call started during the disk read, so this call stops and leaves the
                // state to it.
                if (generation != topListGeneration) return
                topLists = cached.second
                topListDetails = cached.third
                val cacheAge = System.currentTimeMillis() - cached.first
                // Cached data ends the load only when it was not asked for by the user, was saved
                // 0 to 15 minutes ago, and has a preview for the first leaderboard. A save time in
                // the future gives a negative age and is not trusted. A load asked for by the user
                // shows the cache and then refreshes it.
                if (!caller && cacheAge in 0L until 900_000L && topLists.isNotEmpty() &&
                    topListDetails[topLists.first().optString("id")].orEmpty().isNotEmpty()
                ) {
                    // Freshness counts from the save time. A cache saved 10 minutes ago (age
                    // 600,000 ms) stays fresh for only 5 more minutes.
                    cacheExpiry = cached.first + 900_000L
                    loading = false
                    return
                }
            }
        }
        // The check comes after the cache read, so lists that are already cached stay visible
        // beside the "unsupported" message.
        if (!plugin.toDescriptor().supportsTopLists()) {
            message.value = "该音源暂不支持榜单，可在设置中选择其它音源"
            loading = false
            return
        }
        message.value = "正在加载榜单…"
        loading = true
        try {
            val result = runtime().callPlugin(
                plugin.source, plugin.variables, "getTopLists", JSONArray(), plugin.id
            ) as? JSONArray ?: error("音源未返回榜单")
            if (generation != topListGeneration) return
            // The source returns sections, and each section holds its own `data` array. They are
            // joined into one flat list in order.
            topLists = buildList<JSONObject> {
                for (sectionIndex in 0 until result.length()) {
                    val section = result.optJSONObject(sectionIndex)?.optJSONArray("data")
                        ?: JSONArray()
                    for (index in 0 until section.length()) {
                        section.optJSONObject(index)?.let { add(it) }
                    }
                }
            }
            message.value = if (topLists.isEmpty()) "该音源暂无榜单" else ""
            val cachedIds = topLists.map { it.optString("id") }.toSet()
            // Previews are kept only for leaderboards that still exist.
            topListDetails = topListDetails.filterKeys { it in cachedIds }
            val firstLists = topLists.take(1)
            for (list in firstLists) {
                // A slow or failing preview leaves the card empty instead of failing the whole load.
                val songs = try {
                    // Only the first leaderboard gets a preview, with a limit of 8 seconds. The
                    // timeout exception is a kind of `CancellationException`, so its handler must
                    // come before the general one, or a timeout would be rethrown and would cancel
                    // the whole load.
                    withTimeout(8_000) { loadTopListSongs(plugin, list) }
                } catch (cause: TimeoutCancellationException) {
                    emptyList()
                } catch (cause: CancellationException) {
                    throw cause
                } catch (cause: Exception) {
                    emptyList()
                }
                if (generation != topListGeneration) return
                if (songs.isNotEmpty()) topListDetails = topListDetails +
                        (list.optString("id") to songs)
            }
            // The saved copy is kept small: at most 60 leaderboards, and the first 3 preview
            // entries with 10 raw song objects each.
            val previewLists = topLists.take(60)
            val previewDetails = topListDetails.entries.take(3).map { (id, songs) ->
                id to songs.take(10).map { it.data }
            }
            val savedAt = System.currentTimeMillis()
            cacheExpiry = savedAt + 900_000L
            val payload = withContext(Dispatchers.IO) {
                val details = JSONObject()
                for ((id, songs) in previewDetails) details.put(id, JSONArray(songs))
                JSONObject()
                    .put("key", sourceKey)
                    .put("at", savedAt)
                    .put("lists", JSONArray(previewLists))
                    .put("details", details)
                    .toString()
            }
            // Oversized payloads are not cached.
            if (payload.length < 512_000) preferences.edit().putString("charts", payload).apply()
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            // Only the newest load reports a failure. A superseded load fails without a message.
            if (generation == topListGeneration)
                message.value = "榜单加载失败，请稍后重试：${cause.message ?: "未知错误"}"
        } finally {
            // `loading` is cleared only by the newest generation, so a superseded load does not
            // hide a load that is still running.
            if (generation == topListGeneration) loading = false
        }
    }

    /** The charts loaded for the discover page (DispatchTask kind 28 opens the first). */
    fun getPages(): List<JSONObject> = topLists

    fun isLoading(): Boolean = loading

    /** Opens one leaderboard and loads its songs from the source. */
    /** Opens the chart saved under key (LambdaWrapper kind 1's details chip). */
    fun openChart(plugin: PluginInfo, key: String) = selectTopList(plugin, (context as tv.prism.MainActivity).subjectData(key, null))

    fun selectTopList(plugin: PluginInfo, list: JSONObject) {
        // Cancelling the previous job stops a slower earlier leaderboard from replacing this one's
        // songs.
        loadJob?.cancel()
        selectedList = list
        // The cached preview, if there is one, shows at once, and the full list replaces it when
        // it arrives.
        selectedSongs = topListDetails[list.optString("id")] ?: emptyList()
        songMessage.value = if (selectedSongs.isEmpty()) "正在加载榜单…" else ""
        loadJob = scope.launch {
            try {
                selectedSongs = loadTopListSongs(plugin, list)
                songMessage.value = if (selectedSongs.isEmpty()) "暂无可用歌曲" else ""
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Exception) {
                // On failure the preview songs stay visible and the error text takes the place of
                // the status.
                songMessage.value = cause.message ?: "暂无可用歌曲"
            }
        }
    }

    /** Loads up to 5000 songs of one leaderboard. */
    suspend fun loadTopListSongs(plugin: PluginInfo, list: JSONObject): List<Song> {
        val result = runtime().callPlugin(
            plugin.source, plugin.variables, "getTopListDetail",
            JSONArray().put(list), plugin.id
        ) as? JSONObject
        // A result that is not a JSON object falls through to `error`, so callers get an
        // exception, not an empty list.
        if (result != null) {
            val tracks = result.optJSONArray("musicList") ?: JSONArray()
            // At most 5000 tracks are read. Entries that are not objects are skipped, and each
            // other entry is turned into a `Song` by `plugin.toSearchItem`.
            return (0 until minOf(tracks.length(), 5000)).mapNotNull { index ->
                tracks.optJSONObject(index)?.let { plugin.toSearchItem(it) }
            }
        }
        error("音源未返回榜单详情")
    }


    companion object {
        /**
         * loadRecommendSheets as the discover screen's loads call it: the mask says which
         * arguments take their defaults (bit 2 the tag, bit 4 loadMore, bit 8 caller), and the
         * one flag given is loadMore, or caller when loadMore takes its default. No plugin loads
         * nothing.
         */
        @JvmStatic
        suspend fun loadSheets(repository: DiscoveryRepository, plugin: PluginInfo?, flag: Boolean, mask: Int) {
            if (plugin == null) return
            if (mask and 4 == 0) repository.loadRecommendSheets(plugin, loadMore = flag)
            else repository.loadRecommendSheets(plugin, caller = flag)
        }
    }
}
