/*
 * The app-side types and joins that AppTaskCoroutine's kinds name: the plugin API (kinds 20-22; kind 21
 * is the media session's eviction of a song's cached address), charts (4, 23, 24), playlist edits
 * (5, 14), the worker result (6), list scroll (12, 26), search outcome (13, 17), track resolve (15),
 * queue restore (16), backup import (18) and notice (25). Only kind 21 has a caller (MediaSessionCallback);
 * the others keep minimal shapes read from AppTaskCoroutine, and the MainActivity members they read are
 * extensions here until a caller of those kinds needs them joined to the activity's state.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import tv.prism.MainActivity

/** The raw MutableValueState the decompiled bodies cast to (Kotlin has no raw types). */
typealias AnyValueState = MutableValueState<Any?>

// ---- plugin API (kinds 20, 21, 22): ApiClient is the PluginManager the callers pass ----
typealias ApiClient = PluginManager

/** Kind 21: the media session drops the cached address of a song for the given quality. */
fun PluginManager.submit(track: Song?, text: String?, continuation: Continuation<*>): Any? {
    if (track == null || text == null) return Unit
    return (suspend { evictMediaSource(track, text) })
        .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
fun PluginManager.request(path: String?, forwarder: StreamForwarder, continuation: Continuation<*>): Any? = Unit
val PluginManager.transport: Any? get() = runtime
val MusicSource.endpoint: String get() = key
val MusicSource.id: String get() = key
class ApiHolder(@JvmField val client: Any?)
object ApiTransport {
    @JvmStatic fun call(transport: Any?, endpoint: String?, body: Any?, method: String?, a: Any?, b: Any?,
                        timeoutMs: Long, c: Any?, continuation: Continuation<*>, mask: Int): Any? = null
}
class StreamForwarder(val kind: Int, val stream: ValueStream?)
open class ValueStream
open class StreamValue
class ResultFailure(@JvmField val exception: Throwable)
object ResultValues {
    @JvmStatic fun exceptionOrNull(value: Any?): Throwable? = (value as? ResultFailure)?.exception
}

// ---- app: charts (4, 23, 24), playlists (5, 14), worker result (6), scroll (12, 26) ----
class ChartRequest(@JvmField val payload: org.json.JSONObject)
class BackgroundWork(val kind: Int, val a: Any?, val mask: Int)
/** Kind 24's wipe of the cache directory (all but the image loader's): PluginStartupTask's clearing stage (3). */
typealias CacheWipe = PluginStartupTask
object StorageUtils { @JvmStatic fun wipe(dir: java.io.File?, recursive: Boolean): Boolean = dir?.deleteRecursively() ?: false }
class PlaylistEntry(@JvmField val key: String)
class TrackEvent(@JvmField val track: Song?)
class PlaylistEdit(val playlistId: String?, val track: Song?, val mask: Int)
open class PlaylistRepository {
    // The library's account section (CloudPlaylistSyncAction): its loads' flags by list, its cards' focus by "playlist:" and
    // the id, its list's scroll, and the count of its state's changes.
    val loaders = HashMap<String, MutableState<*>>()
    val tasks = HashMap<String, Callback3>()
    val listState = ListScrollState()
    val changeNotifier = ChangeNotifier()
    open fun edit(edit: PlaylistEdit, continuation: Continuation<*>): Any? = Unit
    open fun saveTrack(track: Song?, continuation: Continuation<*>): Any? = Unit
}
class VisibleItem(@JvmField val index: Int)
fun ListScrollState.firstVisibleIndex(): Int = firstVisibleIndex
fun ListScrollState.firstVisibleOffset(): Int = firstVisibleOffset

// ---- app: search outcome (13, 17), track resolve (15) ----
class SearchMatch(@JvmField val score: Double)
open class SearchOutcome
class SearchFound(@JvmField val match: SearchMatch) : SearchOutcome()
object SearchEmpty { @JvmField val instance = SearchOutcome() }
object SearchFailed { @JvmField val instance = SearchOutcome() }
object SearchProviders { @JvmField val instance: Any = Any() }
class BlockingLookup(val key: Any?, val track: Song?, val a: Any?, val mask: Int)
enum class SearchStatus { READY, EMPTY, FAILED, None }
class MatchSearchState @JvmOverloads constructor(val status: SearchStatus, val match: SearchMatch? = null)
enum class TrackOrigin { CATALOG }
open class ResolvedTrack
class ResolvedResult(val resolved: ResolvedTrack?)

// ---- app: queue restore (16), backup import (18), notice (25) ----
open class DeferredValue { open fun await(continuation: Continuation<*>): Any? = null }
class PairValue(@JvmField val first: Any?, @JvmField val second: Any?)
class SavedPlayback(@JvmField val position: Long, @JvmField val shuffle: Boolean, @JvmField val index: Int,
                    @JvmField val queue: List<Song>, @JvmField val history: List<Any?>, @JvmField val order: List<Any?>,
                    @JvmField val finished: Boolean)
enum class PlayMode { SHUFFLE }
class QueueCursor { fun index(): Int = PlayerStore.currentIndex.intValue }
/** The player's queue as kind 16 (queue restore) reads it: PlayerStore's queue, index and status; shuffle order and history stay here. */
object PlayerQueue {
    @JvmStatic fun items(): List<Song> = PlayerStore.queue()
    @JvmStatic fun setItems(items: List<Song>) = PlayerStore.replaceQueue(items)
    @JvmField val shuffleEnabled: AnyValueState = StateHolder(false) as AnyValueState
    @JvmField var history: List<Any?> = emptyList()
    @JvmStatic fun order(): QueueOrder = QueueOrder(items(), emptyList<Any?>())
    @JvmField val orderState: AnyValueState = StateHolder(emptyList<Any?>()) as AnyValueState
    @JvmField val playbackState: AnyValueState = PlayerStore.status as AnyValueState
    @JvmField val cursor = QueueCursor()
    // StartupTask's radio start: the queue, its index, the radio switch and the keys heard lately.
    @JvmStatic fun tracks(): List<Song> = PlayerStore.queue()
    @JvmField val currentIndex = PlayerStore.currentIndex
    @JvmStatic fun isActive(): Boolean = PlayerStore.isRadioActive()
    @JvmField val radioMode = RadioSwitch()
    @JvmStatic var recentKeys: List<String>
        get() = PlayerStore.relatedSongIds
        set(value) { PlayerStore.relatedSongIds = value }
    @JvmStatic fun replaceQueue(songs: List<Song>) = PlayerStore.replaceQueue(songs)
}
class QueueOrder(@JvmField val items: List<*>, val order: List<*>) {
    fun shuffledFrom(index: Int): QueueOrder = this
}
class BackupImport(val activity: MainActivity, val text: String?, val a: Any?, val mask: Int)
class Notice

// ---- MainActivity joins, as extensions; kinds without a caller keep placeholders (see the README) ----
class ChartModel {
    @JvmField var requestGeneration = 0
    @JvmField var loadJob: kotlinx.coroutines.Job? = null
    @JvmField var lastLoadedAt = 0L
    @JvmField val chartList: AnyValueState = StateHolder(emptyList<Any?>()) as AnyValueState
    @JvmField val chartGroups: AnyValueState = StateHolder(emptyList<Any?>()) as AnyValueState
    @JvmField val chartItems: AnyValueState = StateHolder(emptyMap<Any?, Any?>()) as AnyValueState
    @JvmField val errorMessage: AnyValueState = StateHolder("") as AnyValueState
    fun resetState() {}
    fun setLoading(loading: Boolean) {}
    fun refresh(source: MusicSource, force: Boolean, continuation: Continuation<*>): Any? = Unit
    fun chartCache(): Map<*, *> = emptyMap<Any?, Any?>()
}
/** The states kinds 4, 16, 18, 23 and 24 read on the activity, one set an activity (none has a caller yet). */
class AppTaskState {
    @JvmField val chartModel = ChartModel()
    @JvmField val chartsVisible: AnyValueState = StateHolder(false) as AnyValueState
    @JvmField val discoveryCache: MutableMap<Any?, Any?> = HashMap()
    @JvmField val initialized: AnyValueState = StateHolder(false) as AnyValueState
    @JvmField val restoreMessage: AnyValueState = StateHolder("") as AnyValueState
    @JvmField val restoreInProgress: AnyValueState = StateHolder(false) as AnyValueState
    @JvmField val restoreFailed: AnyValueState = StateHolder(false) as AnyValueState
}
private val taskStates = java.util.WeakHashMap<MainActivity, AppTaskState>()
val MainActivity.taskState: AppTaskState get() = synchronized(taskStates) { taskStates.getOrPut(this) { AppTaskState() } }
fun MainActivity.chartModel(): ChartModel = taskState.chartModel
val MainActivity.chartsVisible: AnyValueState get() = taskState.chartsVisible
val MainActivity.discoveryCache: MutableMap<Any?, Any?> get() = taskState.discoveryCache
fun MainActivity.cacheStore(): java.io.File = cacheDir
fun MainActivity.playlists(): PlaylistRepository = PlaylistRepository()
var MainActivity.playlistRepo: PlaylistRepository?
    get() = null
    set(value) {}
fun MainActivity.playMode(): PlayMode? = if (shuffleState.value) PlayMode.SHUFFLE else null
fun MainActivity.updatePosition(position: Long) { playbackPosition.value = position }
fun MainActivity.seekTo(position: Long) { seekTarget = position }
var MainActivity.pendingPosition: Long
    get() = seekTarget
    set(value) { seekTarget = value }
var MainActivity.apiClient: ApiClient?
    get() = pluginManager
    set(value) {}
var MainActivity.restorePending: Boolean
    get() = false
    set(value) {}
fun MainActivity.loadCurrent(play: Boolean) { startPlayback(PlayerStore.currentIndex.intValue, autoPlay = play) }
fun MainActivity.activeSession(): PendingSwitch? = activeSession
fun MainActivity.Companion.resolveTrack(activity: MainActivity?, source: MusicSource?, track: Song?, origin: TrackOrigin, continuation: Continuation<*>): Any? = null
fun MainActivity.Companion.setCurrentIndex(index: Int) { PlayerStore.currentIndex.intValue = index }
fun MainActivity.Companion.updateSearchState(activity: MainActivity?, key: Any?, state: MatchSearchState) {}
fun ChartModel.loadChart(source: MusicSource?, chart: org.json.JSONObject, continuation: Continuation<*>): Any? = null
fun MainActivity.openSession(start: Boolean) {}
val MainActivity.initialized: AnyValueState get() = taskState.initialized
fun MainActivity.reloadLibrary() {}
val MainActivity.restoreMessage: AnyValueState get() = taskState.restoreMessage
val MainActivity.restoreInProgress: AnyValueState get() = taskState.restoreInProgress
val MainActivity.restoreFailed: AnyValueState get() = taskState.restoreFailed
fun MainActivity.showMessage(text: String) { statusMessage.value = text }
