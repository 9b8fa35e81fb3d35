/*
 * The account-feed lists a phone pages through (MusicBridge keeps them by token): a list of a
 * source's playlists (SheetListSession) or of songs (TrackListSession), the pages a source's feed
 * and sheets load into, the feed kinds, and the outcome of looking a token up.
 */
package unnamed

import org.json.JSONObject

/** The account feeds a source may offer, by their capability key. */
enum class AccountFeedKind(val key: String, val title: String, val isPlaylist: Boolean) {
    USER_PLAYLISTS("userPlaylists", "我的歌单", true),
    DAILY_RECOMMEND("dailyRecommend", "每日推荐", false),
    PERSONAL_RADAR("personalRadar", "私人雷达", false);

    /** Whether the section lists playlists (account sheets) rather than songs. */
    fun isAccountSheets(): Boolean = isPlaylist

    fun supports(features: PluginCapabilities): Boolean = when (this) {
        USER_PLAYLISTS -> features.metadata.optBoolean(key)
        DAILY_RECOMMEND -> features.supportsDailyRecommend()
        PERSONAL_RADAR -> features.supportsPersonalRadar()
    }
}

/** A loaded page of a source's account feed: playlists (sheets) or songs (tracks). */
class AccountFeedPage(
    val pluginId: String,
    val kind: AccountFeedKind,
    val accountKey: String,
    val sheets: List<FeedSheetItem>,
    val tracks: List<Song>,
    val page: Int,
    val hasMore: Boolean,
) {
    /** The feed's songs (ContentRouter's name). */
    val songs: List<Song>
        get() = tracks

    /** The feed's playlists (CloudPlaylistSyncAction's name). */
    val playlists: List<FeedSheetItem>
        get() = sheets
}

/** One playlist of a feed page; toJson is what the source's sheet loader takes. */
class FeedSheetItem(
    val id: String,
    val title: String,
    val creator: String,
    val artwork: String,
    val worksNum: Number?,
    val description: String,
    val json: JSONObject,
) {
    fun toJson(): JSONObject = JSONObject(json.toString())
}

/** A loaded page of a playlist's songs. */
class SheetPage(
    val tracks: List<Song>,
    val hasMore: Boolean,
    val title: String,
    val subtitle: String,
    val artwork: String,
    val page: Int,
)

sealed class FeedSession(val pluginId: String, val sessionKey: String, val result: AccountFeedPage?)

class SheetListSession(pluginId: String, sessionKey: String, val items: List<FeedSheetItem>, result: AccountFeedPage) :
    FeedSession(pluginId, sessionKey, result)

class TrackListSession(
    pluginId: String,
    sessionKey: String,
    val tracks: List<Song>,
    val sheet: JSONObject? = null,
    val title: String = "",
    val subtitle: String = "",
    val artwork: String = "",
    val kind: AccountFeedKind? = null,
    val page: Int = 1,
    val hasMore: Boolean = false,
    result: AccountFeedPage? = null,
) : FeedSession(pluginId, sessionKey, result)

sealed class SessionLookup

class SessionFound(val source: PluginInfo, val session: FeedSession) : SessionLookup()

class SessionFailure(val error: String) : SessionLookup()

/** A feed page asked for again after the source dropped it. */
class FeedCacheExpiredException(message: String?) : Exception(message)
