/*
 * The names the player's first-commit Kotlin files call that no other file holds under them:
 * setFlagState (LongPressWatcher's "held past the timeout" flag); ImmersiveModeCoroutine's and
 * PlayerStatePollingCoroutine's types; for the quality switch
 * (QualitySwitchJob, QualityResolver) its session (FlowBase / PendingLoad = PendingSwitch),
 * the source it asks (QualitySource = PluginInfo), the stream the player held before
 * (SourceOptions = ItemInfo), the activity's members under the switch's names (most of them the
 * activity's own state under another name), the switch's start (switchQuality), and the race of a
 * primary fetch against a later fallback (QualitySwitchJob case 0: its events and feeders).
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull
import tv.prism.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

fun setFlagState(state: MutableState<in Boolean>, value: Boolean) = ComposeUtils2.setFlag(state, value)

// ImmersiveModeCoroutine: its view mode is the player's ImmersionMode, its frame wait reads its own context.
typealias ViewMode = ImmersionMode

object ImmersiveModes {
    @JvmField
    val all: List<ImmersionMode> = ImmersionMode.entries
}

val ContinuationImpl.callContext: kotlin.coroutines.CoroutineContext get() = context

// PlayerStatePollingCoroutine's player is the MV screen's player.
typealias VideoPlayer = wt0

typealias FlowBase = PendingSwitch
typealias PendingLoad = PendingSwitch
typealias QualitySource = PluginInfo
typealias SourceOptions = ItemInfo
typealias QualityLabels = StreamQualityUtils
typealias SongSwitchEvent = TrackTarget
typealias CloseResultTouch = CoroutineLauncher

class ResolveFailedException(message: String?) : Exception(message)

class UserFacingException(message: String?) : Exception(message)

class HttpStatusException(@JvmField val statusCode: Int) : Exception("HTTP $statusCode")

/** The player's state when a switch first touched it: the item, where it stood and whether it played. */
class PlaybackSnapshot(@JvmField val item: ItemInfo?, @JvmField val position: Long, @JvmField val playing: Boolean)

/**
 * Starts a quality switch of the playing song to quality (the player's or a phone's pick): the
 * song's source (the pinned one, else its own plugin) is asked for the stream, quality by quality
 * from the one picked, while the old stream plays on; null when nothing plays to switch.
 */
fun switchQuality(activity: MainActivity, quality: String): Job? {
    val song = MainActivity.getCurrentSong() ?: return null
    val con = activity.player ?: return null
    val previous = con.currentItem() ?: return null
    val plugins = activity.pluginManager.liveState.value.plugins
    val source = activity.pinnedSources.findReplacement(song, plugins) ?: song
    val plugin = plugins.firstOrNull { it.id == source.pluginId && it.enabled } ?: return null
    val session = PendingSwitch(song.id, PlaybackHandle())
    session.playbackTarget = con.currentPosition
    activity.activeSession = session
    PlayerStore.status.value = PlaybackStatus.Switching
    activity.pendingSwitch = CoroutineLauncher.launch(activity.lifecycleScope, null, null,
        QualitySwitchJob(session, activity, con, previous, song, activity.currentQuality.value, quality, source, plugin, null), 3)
    return activity.pendingSwitch
}

/** The switch still owns playback and its song is the queue's current one. */
fun isPlayerReady(activity: MainActivity, session: PendingSwitch): Boolean = QualitySwitchJob.isSameItemPlaying(activity, session)

// The activity's state under the names the switch gives it.
val MainActivity.blockedQualities: HashMap<String, Set<String>> get() = failedQualities

@Suppress("UNCHECKED_CAST")
val MainActivity.cacheMap: MutableMap<String, Any?> get() = failedQualities as MutableMap<String, Any?>

var MainActivity.pendingPlayback: MainActivity.TrackLoad?
    get() = trackLoadJob
    set(value) { trackLoadJob = value }

var MainActivity.streamError: String?
    get() = errorMessage3.value
    set(value) { errorMessage3.value = value }

val MainActivity.errorState: MutableState<String?> get() = errorMessage3

var MainActivity.currentSongId: String
    get() = currentItemId
    set(value) { currentItemId = value }

val MainActivity.playWhenReady: MutableState<Boolean> get() = playingState

/** A switch that played clears the skips of songs that could not play. */
val MainActivity.pendingRetries: MutableSet<String> get() = pendingIds

fun MainActivity.captureSnapshot(con: PlaybackSession): Any =
    PlaybackSnapshot(con.currentItem(), con.currentPosition, con.playWhenReady)

/** Hands the player a switch's stream where the snapshot stood (playing if it played); returns the session. */
fun MainActivity.startPlayback(con: PlaybackSession, item: ItemInfo, snapshot: Any?): Any {
    val at = snapshot as PlaybackSnapshot?
    playMedia(con, item, at?.position ?: con.currentPosition)
    con.playWhenReady = at?.playing ?: true
    return con
}

fun MainActivity.releasePlayer(con: PlaybackSession, keepItems: Boolean) {
    con.stop()
    if (!keepItems) con.clearMediaItems()
}

/** Puts the stream of the snapshot back where it stood. */
fun MainActivity.restoreSnapshot(snapshot: Any?) {
    val at = snapshot as PlaybackSnapshot? ?: return
    val con = player ?: return
    prepareSource(con, at.item, at.position)
    con.playWhenReady = at.playing
}

fun MainActivity.prepareSource(con: PlaybackSession, item: ItemInfo?, position: Long) {
    if (item != null) playMedia(con, item, position)
}

fun MainActivity.applyPlaybackTarget(position: Long) {
    if (position > 0L) player?.seekTo(position)
}

fun MainActivity.restoreQuality(quality: String) {
    currentQuality.value = quality
}

fun MainActivity.showToast(message: String) = Logger2.showToast(message)

fun MainActivity.setPlaying(playing: Boolean) {
    if (playing) player?.play() else player?.pause()
}

/** The playing song still is the one switched: the next song is resolved again for the new quality order. */
fun MainActivity.enqueueSong() {
    prefetchNextTrack(true)
}

fun PlayerStore.dispatch(event: TrackTarget) = setTrackTarget(event)

object Timeouts {
    /** The quality switch's fetch with a time limit: the accepted quality and its answer, or null. */
    @JvmStatic
    fun runWithTimeout(ms: Long, fetch: QualityResolver, completion: Continuation<*>): Any? {
        val body: suspend () -> Any? = { withTimeoutOrNull(ms) { fetch.resolve()?.let { ValuePair(it.first, it.second) } } }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }
}

object SetUtils {
    @JvmStatic
    fun plus(set: Set<*>, element: Any?): Set<Any?> = set + element
}

// The race (QualitySwitchJob case 0): a fetch's outcome and the events its feeders post.
sealed class FetchOutcome

class FetchSuccess(@JvmField val value: Any?) : FetchOutcome()

class FetchFailed(@JvmField val error: Throwable) : FetchOutcome()

/** A fetch that gave nothing: ran out of time (error) or came back empty (no error). */
class FetchTimedOut(@JvmField val error: Throwable?) : FetchOutcome()

sealed class RaceEvent

class PrimaryFinished(@JvmField val outcome: FetchOutcome) : RaceEvent()

class FallbackFinished(@JvmField val outcome: FetchOutcome) : RaceEvent()

class DeadlinePassed private constructor() : RaceEvent() {
    companion object {
        @JvmField
        val INSTANCE = DeadlinePassed()
    }
}

/** The race's channel; receive(continuation) is its receive in compiled form, send posts an event. */
class EventChannel(private val channel: Channel<Any?>) {
    suspend fun send(event: Any?) = channel.send(event)

    fun receive(completion: Continuation<*>): Any? {
        val body: suspend () -> Any? = { channel.receive() }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }
}

/**
 * Runs a fetch block (a suspend function of no argument in compiled form: invoked with the
 * continuation) and posts its outcome, its value (none counts as FetchTimedOut, a fetch that gave
 * nothing) or the FetchOutcome it gives itself: kind 1 as the primary's, else the fallback's.
 */
class ChannelFeeder(
    private val channel: EventChannel, private val block: ValueCallback, completion: Continuation<*>?, private val kind: Int,
) : SuspendLambda(2, completion), BiValueCallback {
    override suspend fun invokeSuspend(scope: kotlinx.coroutines.CoroutineScope) {
        val outcome = try {
            val value = suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(continuation) }
            value as? FetchOutcome ?: if (value == null) FetchTimedOut(null) else FetchSuccess(value)
        } catch (e: TimeoutCancellationException) {
            FetchTimedOut(e)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            FetchFailed(e)
        }
        channel.send(if (kind == 1) PrimaryFinished(outcome) else FallbackFinished(outcome))
    }
}

/** The fallback started late (once the deadline passed or the primary failed). */
class ChannelRelay(channel: EventChannel, block: ValueCallback, completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    SuspendLambda(2, completion), BiValueCallback {
    private val feeder = ChannelFeeder(channel, block, completion, 0)

    override suspend fun invokeSuspend(scope: kotlinx.coroutines.CoroutineScope) = feeder.invokeSuspend(scope)
}

/** Posts DeadlinePassed once the delay is over. */
class TimeoutTicker(private val delayMs: Long, private val channel: EventChannel, completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    SuspendLambda(2, completion), BiValueCallback {
    override suspend fun invokeSuspend(scope: kotlinx.coroutines.CoroutineScope) {
        kotlinx.coroutines.delay(delayMs)
        channel.send(DeadlinePassed.INSTANCE)
    }
}
