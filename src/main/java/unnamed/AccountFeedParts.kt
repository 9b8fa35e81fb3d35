/*
 * What AccountFeeds (MusicBridge's SourceRegistry) holds beside the activity's handlers:
 * the account feed loader (FeedFetcher), the phone's sheet and song actions on the TV
 * (SearchAction) and the personal radar's start (RadarRequest), and the bundle the phone remote
 * takes (accountFeeds).
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject
import tv.prism.MainActivity

/**
 * Loads a page of a source's account feed from its plugin: the method is named from the feed's
 * capability key as the plugin host names them (userPlaylists -> getUserPlaylists), and takes the
 * page, the one after previous's when appending. A playlist feed answers sheets, the others songs.
 */
class FeedFetcher(private val activity: MainActivity) {
    suspend operator fun invoke(source: PluginInfo, kind: AccountFeedKind, append: Boolean, refresh: Boolean, previous: AccountFeedPage?): AccountFeedPage {
        val page = if (append && previous != null) previous.page + 1 else 1
        val body = AccountLists.loadPage(activity.pluginManager, source, kind.key, page)
        val items = AccountLists.items(body)
        val sheets = if (!kind.isPlaylist) emptyList() else items.map { sheet ->
            FeedSheetItem(
                sheet.optString("id"), sheet.optString("title").ifBlank { sheet.optString("name") },
                sheet.optString("artist").ifBlank { sheet.optString("creator") }, sheet.optString("artwork").ifBlank { sheet.optString("coverImg") },
                sheet.opt("worksNum") as? Number, sheet.optString("description"), sheet,
            )
        }
        val tracks = if (kind.isPlaylist) emptyList() else items.mapNotNull { source.toSearchItem(it) }
        // isEnd defaults to true: a reply without it has no further pages.
        return AccountFeedPage(source.id, kind, "", sheets, tracks, page, !body.optBoolean("isEnd", true))
    }
}

/** A phone's action on the TV (MainActivityContent's kinds): 4 opens a sheet, 5 plays all, 6 queues a song. */
class SearchAction(private val activity: MainActivity, private val kind: Int) {
    operator fun invoke(first: Any?, second: Any?): Any? = MainActivityContent(activity, kind).invoke(first, second)
}

/** The personal radar from a phone: its songs play from the one picked, the ones before it after. */
class RadarRequest(private val activity: MainActivity) {
    operator fun invoke(source: PluginInfo, tracks: List<Song>, start: Int, page: Int, hasMore: Boolean, shuffle: Boolean) {
        activity.playList(tracks.drop(start) + tracks.take(start), shuffle)
        // The radar goes on from the page after the phone's (PlaybackQueueRefresh appends it).
        PlayerStore.radioRequestState.value = QueueRequest(source.id, PlayerUtils2.getSourceId(activity.pluginManager, source), page + 1, hasMore)
    }
}

/** The sources and account feeds the phone remote reaches (PlaybackActionHandler kinds 8-11). */
fun accountFeeds(activity: MainActivity) = AccountFeeds(
    PlaybackActionHandler(activity, 8), PlaybackActionHandler(activity, 9), PlaybackActionHandler(activity, 10), FeedFetcher(activity),
    SheetInfoFetcher(activity), SearchAction(activity, 4), PlaybackActionHandler(activity, 11), SearchAction(activity, 5),
    SearchAction(activity, 6), RadarRequest(activity),
)

/** An account feed's lists as the plugin answers them, and the TV's cached first page of one (LoadListJob). */
object AccountLists {
    /** A page of the feed of capability key: the plugin method named from it (userPlaylists -> getUserPlaylists). */
    suspend fun loadPage(manager: PluginManager, source: PluginInfo, key: String, page: Int): JSONObject {
        val method = "get" + key.replaceFirstChar { it.uppercaseChar() }
        val reply = manager.runtime.callPlugin(source.source, source.variables, method, JSONArray().put(page), source.id)
        return reply as? JSONObject ?: JSONObject().put("data", reply as? JSONArray ?: JSONArray())
    }

    /** A page of the personal radar's songs (PlaybackQueueRefresh), and whether more follow. */
    suspend fun loadPersonalRadioTracks(manager: PluginManager, source: PluginInfo, page: Int): AccountFeedPage {
        val body = loadPage(manager, source, AccountFeedKind.PERSONAL_RADAR.key, page)
        return AccountFeedPage(source.id, AccountFeedKind.PERSONAL_RADAR, "", emptyList(), items(body).mapNotNull { source.toSearchItem(it) }, page, !body.optBoolean("isEnd", true))
    }

    fun items(body: JSONObject): List<JSONObject> {
        val data = body.optJSONArray("data") ?: JSONArray()
        return (0 until data.length()).mapNotNull { data.optJSONObject(it) }
    }

    /**
     * The first page of a list of the account (type, in AccountFeedKind's order): from the plugin
     * manager's ContentCache while its entry is fresh (5 minutes, same account hash) unless
     * refreshed, else loaded and stored there under a new ticket, tagged with the account's hash.
     */
    suspend fun loadTracksWithDefaults(manager: PluginManager, source: PluginInfo, type: PlaylistType, forceRefresh: Boolean, useCache: Boolean, cached: ConfigResult?): ConfigResult {
        val cache = manager.requestTracker
        val now = System.currentTimeMillis()
        if (useCache && !forceRefresh) cache.lookup(source, type, now)?.let { return it }
        val ticket = cache.incrementKey(source.id, type)
        val hash = cache.getOrComputeHash(source).hash
        val result = ConfigResult(items(loadPage(manager, source, AccountFeedKind.entries[type.ordinal].key, 1)), hash, now)
        cache.commitIfMatches(source.id, type, ticket, hash, hash, result) { true }
        return result
    }
}
