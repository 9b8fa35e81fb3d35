/*
 * What MusicBridge drives when a phone sends an action: the player, the search, the long-running
 * source and import work (SessionControls), the app's data and pages, and the plugin sources'
 * account feeds (SourceRegistry). The activity implements them for the phone remote.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

interface PlayerControls {
    /** Where the player's quality choices are read (the qualities the playing song offers). */
    val playback: QualityPlayback

    fun playPause()
    fun setQueuePage(page: Int)
    fun playQueueItem(index: Int, key: String)
    fun removeQueueItem(window: String, index: Int, key: String)
    fun skipBy(delta: Int)
    fun seekTo(positionMs: Long)
    fun setQuality(quality: String)
    fun toggleFavorite()
    fun mvAction(action: String)
    fun setMvVisible(visible: Boolean)
}

interface QualityPlayback {
    val qualityState: QualityState
}

interface QualityState {
    /** The qualities the playing song offers; empty when it names none. */
    fun supportedQualities(): List<String>
}

interface SearchControls {
    fun search(window: String, keyword: String)
    fun loadMore(window: String)
    fun setType(type: String)
    fun setSources(window: String, sources: String)
    fun searchSubscriptions(keyword: String)

    /** Queues (next or last) or plays a search result of the given search generation. */
    fun enqueueResult(window: String, generation: Int, key: String, play: Boolean, next: Boolean, guest: String)
}

/** Where the installed plugins and the subscriptions are published (the plugin manager's liveState). */
interface SourceStore {
    val liveState: StateFlow<SourceGroupData>
}

interface SessionControls {
    /** The plugin manager's published state: the installed plugins and the subscriptions. */
    val sourceStore: SourceStore

    /** Runs task as the one task of key, showing message meanwhile, and returns the JSON reply. */
    suspend fun runTask(key: String, message: String, task: suspend () -> Any?): String

    suspend fun updateSubscription(action: String, url: String): Any?
    suspend fun importSource(url: String): Any?
    suspend fun importSourceFile(source: String): Any?
    suspend fun importSheet(name: String, url: String): String
    suspend fun applySourceAction(action: String, sourceId: String, source: PluginInfo, values: JSONObject?, clearKeys: Set<String>): Any?

    /** Answers a pending import: "replace" (targetId), "new" or "cancel". */
    fun resolveImport(id: String, choice: String, targetId: String?)
}

interface DataControls {
    fun setPreference(key: String, value: String)
    fun exportBackup(): Any
    fun restoreBackup(backup: String)
    fun toggleMiniLyrics()
    fun setPlayerVisible(visible: Boolean)
    fun openPage(page: String)
    fun setShelfVisible(id: String, visible: Boolean)
}

interface SourceRegistry {
    fun findSource(id: String): PluginInfo?

    /** Changes when the source's configuration changes: sessions made before are stale. */
    fun sessionKey(source: PluginInfo): String

    /** Names the account the source is logged in to. */
    fun accountKey(source: PluginInfo): String

    suspend fun loadFeed(source: PluginInfo, kind: AccountFeedKind, append: Boolean, refresh: Boolean, previous: AccountFeedPage?): AccountFeedPage
    suspend fun loadSheet(source: PluginInfo, sheet: JSONObject, page: Int): SheetPage
    fun openSheetOnTv(source: PluginInfo, sheet: JSONObject)
    fun playTrack(track: Song)
    fun playAll(tracks: List<Song>, shuffle: Boolean)
    fun playRadar(source: PluginInfo, tracks: List<Song>, start: Int, page: Int, hasMore: Boolean, shuffle: Boolean)

    /** Queues track next or last; false when it is the song playing now. */
    fun enqueueTrack(track: Song, next: Boolean): Boolean
}
