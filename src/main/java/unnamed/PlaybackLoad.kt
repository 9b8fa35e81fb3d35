/*
 * What PlaybackLoader's verified load and its radio recommendations call: the load's
 * candidates (CandidateResolver: the song's source quality by quality, preferred first, then the
 * other sources found for it), the search for those other sources (AlternativeFinder), the checks
 * of a loaded item's length (a trial clip is much shorter than the song), the substitution memory
 * (the pinned sources), the song's own settings (its lyric calibration), the bus that carries the
 * playback status and the player's active item, and the sheets the radio picks from.
 */
package unnamed

import android.content.Context
import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject
import tv.prism.MainActivity
import java.util.concurrent.CancellationException

/** A load's failure that ends it (no candidate left to try while the player still holds an item). */
class FailureFlag {
    @JvmField
    var failed = false
}

/** One candidate stream: the plugin's answer, the song it is for, the quality asked and the plugin. */
class SourceCandidate(@JvmField val info: JSONObject, @JvmField val track: Song, @JvmField val quality: String, @JvmField val origin: PluginInfo)

/**
 * The candidates of one load: the first source (the pinned one or the song's own) quality by
 * quality in the preferred order, then the other sources added for the song (AlternativeFinder;
 * searched here once the sources ran out when the automatic source fallback is on, and not for a
 * source the user chose). Qualities that answered without an address are noted per song id.
 */
class CandidateResolver(
    private val activity: MainActivity,
    private val requested: Song,
    first: Song,
    @JvmField val isManual: Boolean,
    @JvmField val pendingSwitch: PendingSwitch?,
) {
    private val sources = ArrayDeque(listOf(first))
    private val seen = hashSetOf(first.key)
    private val qualities = ArrayDeque<String>()
    private var song: Song? = null
    private var plugin: PluginInfo? = null
    private var firstQuality: String? = null
    private var searched = false

    @JvmField
    val failedQualities = HashMap<String, Set<String>>()

    /** Why an earlier candidate did not play (shown beside the quality that played instead). */
    @JvmField
    var fallbackReason: String? = null

    /** The source that played a lower quality than the first one asked. */
    @JvmField
    var fallbackSource: PluginInfo? = null

    /** The last failure's message, for the load that found nothing. */
    @JvmField
    var lastError: String? = null

    fun hasMoreQualities(): Boolean = qualities.isNotEmpty()

    fun hasMoreSources(): Boolean = sources.isNotEmpty()

    fun addSource(candidate: Song) {
        if (seen.add(candidate.key)) sources.add(candidate)
    }

    fun recordFailure(error: Exception?) {
        val message = error?.message ?: return
        lastError = message
        fallbackReason = message
    }

    suspend fun next(): SourceCandidate? {
        while (true) {
            val current = song
            val source = plugin
            if (current == null || source == null || qualities.isEmpty()) {
                if (sources.isEmpty() && !searched && !isManual && activity.isAutoSourceFallback()) {
                    searched = true
                    activity.alternativeFinder().search(requested, firstQuality ?: "")
                }
                val nextSong = sources.removeFirstOrNull() ?: return null
                val nextPlugin = activity.pluginManager.liveState.value.plugins.firstOrNull { it.id == nextSong.pluginId && it.enabled } ?: continue
                song = nextSong
                plugin = nextPlugin
                qualities.clear()
                qualities += StreamQualityUtils.pickQualityFallback(activity.preferredQualities(nextSong), StreamQualityUtils.getAvailableQualities(nextPlugin, nextSong))
                if (firstQuality == null) firstQuality = qualities.firstOrNull()
                continue
            }
            val quality = qualities.removeFirst()
            val info = try {
                activity.pluginManager.getMediaSource(source, current, quality)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                lastError = e.message
                if (e is java.util.concurrent.TimeoutException || e is RetryableException) fallbackReason = e.message
                continue
            }
            val uri = Uri.parse(info?.optString("url") ?: "")
            if (info == null || uri.scheme !in listOf("http", "https") || uri.host.isNullOrBlank()) {
                failedQualities[current.id] = (failedQualities[current.id] ?: emptySet()) + quality
                lastError = "插件未返回有效播放地址"
                continue
            }
            if (quality != firstQuality) fallbackSource = source
            return SourceCandidate(info, current, quality, source)
        }
    }
}

/**
 * Finds the song on the other enabled sources (by title and artist) for the load under way: their
 * searches run together (SuspendTask case 7, TimedFetchSuspend each), each source's matches handed
 * to the load's resolver (CaseTask kind 19) as its search ends.
 */
class AlternativeFinder(private val activity: MainActivity) {
    suspend fun search(track: Song, @Suppress("UNUSED_PARAMETER") quality: String) {
        val resolver = activity.pendingLoad?.resolver ?: return
        val plugins = activity.pluginManager.liveState.value.plugins.filter { it.enabled && it.id != track.pluginId }
        kotlinx.coroutines.coroutineScope {
            SuspendTask(null, track, plugins, CaseTask(resolver, null, null, null, 19), activity.pluginManager, 7).invoke(this)
        }
    }
}

/** A source's song as a timed fetch finds it (TimedFetchSuspend). */
typealias MediaTrack = Song

object PlaybackChecks {
    /** A trial clip of a song of known length, by the rule the session's source swap uses (SeekPolicy). */
    @JvmStatic
    fun isPreview(track: Song, seconds: Double): Boolean = track.durationSeconds > 0.0 && SeekPolicy.allows(track, seconds)

    /** The item is the whole song: no clip of the song asked, nor of the song that answered in its place. */
    @JvmStatic
    fun isComplete(track: Song, resolved: Song, seconds: Double): Boolean =
        !isPreview(if (resolved.key == track.key || resolved.durationSeconds <= 0.0) track else resolved, seconds)

    /** Two entries are the same song: the same title and, where both name one, the same artist. */
    @JvmStatic
    fun matches(track: Song, other: Song): Boolean {
        if (MainActivity.normalizeTitle(track.title) != MainActivity.normalizeTitle(other.title)) return false
        val a = MainActivity.normalizeTitle(track.artist)
        val b = MainActivity.normalizeTitle(other.artist)
        return a.isEmpty() || b.isEmpty() || a.contains(b) || b.contains(a)
    }
}

object PlaybackHelpers {
    /** The load still owns playback and its song is still the queue's current one. */
    @JvmStatic
    fun isCurrent(activity: MainActivity, pending: PendingLoad, track: Song): Boolean =
        activity.pendingLoad === pending && MainActivity.getCurrentSong()?.key == track.key
}

typealias TrackChange = TrackTarget

/** The item handed to the player last (its load's handle); a newer load's item replaces it. */
class ActivePlayers {
    @Volatile
    @JvmField
    var active: PlaybackHandle? = null

    fun isActive(handle: PlaybackHandle?): Boolean = handle != null && handle === active
}

object PlaybackBus {
    @JvmField
    val status: MutableState<PlaybackStatus> = PlayerStore.status

    @JvmField
    val players = ActivePlayers()

    /** Which song plays for a queue entry's key (another source's song when one was swapped in). */
    @JvmStatic
    fun post(change: TrackChange) = PlayerStore.setTrackTarget(change)
}

/** The substitution memory is the pinned sources: a song that played from another source stays pinned to it. */
object SubstitutionStore {
    @JvmStatic
    fun record(store: PinnedSourceStore, key: String, track: Song) = PinnedSourceStore.pinSource(store, key, track)
}

fun PinnedSourceStore.remove(key: String) = unpinSource(key)

/** A song's own settings: its lyric calibration (ms), as the player's offset step saves it. */
class TrackSettings(@JvmField val lyricOffset: Long) {
    companion object {
        @JvmStatic
        fun load(context: Context, key: String): TrackSettings {
            val entries = try {
                JSONArray(context.getSharedPreferences("lyric_calibration", 0).getString("entries", "[]"))
            } catch (e: Exception) {
                JSONArray()
            }
            for (i in 0 until entries.length()) {
                val entry = entries.optJSONArray(i) ?: continue
                if (entry.optString(0) == key) return TrackSettings(entry.optLong(1))
            }
            return TrackSettings(0L)
        }
    }
}

/** The sheets the radio picks from: discover's recommended sheets (of the selected tag) and charts. */
class RecommendSheets(private val activity: MainActivity) {
    private val repository: DiscoveryRepository get() = activity.playbackStateHolder

    /** The source and tag the loaded sheets belong to: the recommendation source's selected tag. */
    val recommendTag: String
        get() = activity.recommendationSourceId.value + "|" + selectedTag.value.optString("id")

    val selectedTag get() = repository.selectedTag

    fun cachedSheets(): List<JSONObject> = repository.tags

    fun topLists(): List<JSONObject> = repository.topLists

    suspend fun loadSheet(plugin: PluginInfo, sheet: JSONObject): List<Song> = repository.loadTopListSongs(plugin, sheet)
}

// PlaybackLoader.cuePage: a cue played when the selection moves to another page.
typealias InputModes = Helper

class CueSettings(@JvmField val keyboardOnly: Boolean)

fun interface IndexState {
    fun current(): Int
}

class PageCue(private val sound: Runnable) {
    companion object {
        @JvmStatic
        fun play(cue: PageCue) = cue.sound.run()
    }
}
