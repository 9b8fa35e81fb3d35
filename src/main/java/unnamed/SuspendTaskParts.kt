/*
 * What SuspendTask's app routines call. The source swap: a request to play the current song
 * from another source (SwitchRequest, its attempt SwitchAttempt with the flag DoneFlag that the
 * source's answer sets, the queue's view PlayQueue); the search for the song on other sources, by
 * title and artist, a few sources at a time (TaskLimiter, SourceSearchBlock over the plugin client,
 * SearchClient). Beside them: a list filtered by a query off the main thread (FilterBlock) and a
 * busy flag (BusyState) and a subscription sync's progress writer (SyncProgress).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject
import tv.prism.MainActivity

/** A switch of the queue's song (sourceKey: its key) to target's song; completion ends once it is settled. */
class SwitchRequest(@JvmField val target: Target, @JvmField val sourceKey: String) {
    /** The song to play in the queue song's place; userInitiated when the user chose it. */
    class Target(@JvmField val track: Song, @JvmField val userInitiated: Boolean)

    @JvmField
    val completion = Job()
}

/** Set once a switch's source answered with an address (then a failure stops rather than restarts). */
class DoneFlag(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField
    var done = false
}

/**
 * One try of a switch: the target's source is asked for an address (SuspendTask case 6, which sets
 * done), then the target's song takes the queue song's place (its position kept) and plays where
 * the player stood, and the source is pinned for the queue's song. True once the player plays it.
 */
class SwitchAttempt(
    private val request: SwitchRequest,
    private val activity: MainActivity,
    private val player: PlaybackSession,
    private val track: Song,
    private val done: DoneFlag,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val plugin = activity.pluginManager.liveState.value.plugins.firstOrNull { it.id == track.pluginId && it.enabled } ?: return false
        val info = SuspendTask(activity, plugin, track, activity.defaultQualityFor(track), done, 6).invoke(null) as JSONObject?
        val url = info?.optString("url").orEmpty()
        if (url.isBlank() || !PlayQueue.session.isCurrent(request.sourceKey)) return false
        activity.currentUrl = url
        PlayQueue.session.pendingTrack = TrackTarget(track, request.sourceKey, true)
        val index = PlayQueue.cursor.index()
        PlayerStore.replaceQueue(PlayQueue.items().toMutableList().apply { set(index, track) })
        activity.startPlayback(index, false, true, player.currentPosition, false, track)?.join()
        if (!player.isPlaying || player.currentItem()?.mediaId != track.id) return false
        PinnedSourceStore.pinSource(activity.pinnedSources, request.sourceKey, track)
        return true
    }
}

/** The play queue as the switch reads it: its songs, the current position and the switch's pending song. */
object PlayQueue {
    @JvmStatic
    fun items(): List<Song> = PlayerStore.queue()

    @JvmField
    val cursor = Cursor { PlayerStore.currentIndex.intValue }

    @JvmField
    val session = Session()

    fun interface Cursor {
        fun index(): Int
    }

    class Session {
        /** The other source's song standing for the current one until it plays (PlayerStore's track target). */
        var pendingTrack: TrackTarget?
            get() = PlayerStore.trackTargetState.value
            set(value) = PlayerStore.setTrackTarget(value)

        fun isCurrent(key: String): Boolean = MainActivity.getCurrentSong()?.key == key
    }
}

/** At most permits blocks at once. */
class TaskLimiter(permits: Int) {
    private val semaphore = Semaphore(permits)

    suspend fun <T> run(block: suspend () -> T): T = semaphore.withPermit { block() }

    /** One of the permits, taken (TimedFetchSuspend's lock) and given back. */
    suspend fun lock() = semaphore.acquire()

    fun unlock() = semaphore.release()
}

/** The shared limiter of the per-source searches (TimedFetchSuspend's mutex). */
typealias MutexHandle = TaskLimiter

/** What each source's search hands its songs to (the load's resolver: CaseTask kind 19). */
typealias SearchClient = CaseTask

/**
 * One source's search for track (query: the search's arguments as JSON), under the shared limiter
 * and within 5 s (TimedFetchSuspend): its matches go to the client, null when it failed or timed out.
 */
class SourceSearchBlock(
    limiter: TaskLimiter,
    client: SearchClient,
    holder: PluginManager,
    plugin: PluginInfo,
    query: String,
    track: Song,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    private val fetch = TimedFetchSuspend(limiter, client, holder, plugin, query, track)

    override suspend fun invoke(scope: CoroutineScope): Any? = fetch()
}

/** The items of list for which filter(item, query) is true. */
class FilterBlock(
    private val list: List<*>,
    private val filter: (Any?, Any?) -> Any?,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = list.filter { filter(it, query) == true }
}

/** A busy flag's writes. */
object BusyState {
    @JvmStatic
    fun set(state: MutableState<Boolean>, busy: Boolean) {
        state.value = busy
    }
}

/** Kind 2: PluginManager reports each finished subscription source, and the message shows "正在同步订阅 done/total：name". */
class SyncProgress(private val message: MutableState<String>, @Suppress("UNUSED_PARAMETER") kind: Int) : (Int, Int, String) -> Unit {
    override fun invoke(done: Int, total: Int, name: String) {
        message.value = "正在同步订阅 $done/$total：$name"
    }
}
