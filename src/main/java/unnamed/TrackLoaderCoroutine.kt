/*
 * Groups several suspend routines that all key off one stored integer. In run it picks a loader
 * and counts down a shared AtomicInteger, so that whichever coroutine finishes last closes the
 * channel. In the top-list, album and lyrics routines it is compared with a request counter on the
 * repository or activity, and results from a superseded request are dropped. In animateProgress it
 * is the tween duration. Results are published by writing state values on DiscoveryRepository or
 * MainActivity.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import tv.prism.MainActivity
import unnamed.SourceEmpty as SourceLyricsMissing
import unnamed.SourceFailure as SourceLyricsError
import unnamed.SourceFound as SourceLyricsFound
import unnamed.SourceScore as Lyrics
import unnamed.PluginManager as PluginHost
import unnamed.FetchDispatcher as LyricsTrigger

/**
 * For run, index must be a valid position in loaders, and counter should start at the number of
 * coroutines sharing the channel.
 */
class TrackLoaderCoroutine(
    private val loaders: Array<Loader>,
    private val index: Int,
    private val counter: AtomicInteger,
    private val channel: LoaderChannel,
) {
    /** For the routines other than run: only the stored number counts (a request id, a generation or a duration). */
    constructor(index: Int) : this(emptyArray(), index, AtomicInteger(), Channel())

    // Runs one loader; the last one to finish closes the shared channel.
    suspend fun run() {
        // The finally block decrements even when load throws or is cancelled; without it the
        // channel would never close.
        try {
            this@TrackLoaderCoroutine.loaders[this@TrackLoaderCoroutine.index].load(
                LoaderCallback(this@TrackLoaderCoroutine.channel, this@TrackLoaderCoroutine.index)
            )
        } finally {
            // decrementAndGet is atomic, so exactly one caller sees zero: with the counter at 3,
            // callers see 2, 1 and 0, and only the third closes.
            if (this@TrackLoaderCoroutine.counter.decrementAndGet() == 0) {
                MainDispatcher.close(this@TrackLoaderCoroutine.channel)
            }
        }
    }

    // Failures and timeouts leave the cached details untouched.
    suspend fun fetchTopListSongs(
        repository: DiscoveryRepository,
        list: JSONObject,
        plugin: PluginInfo,
    ) {
        val songs = try {
            // The timeout exception is a CancellationException too, so it must be caught first to
            // turn into an empty list instead of being rethrown.
            withTimeout(8000L) {
                repository.loadTopListSongs(plugin, list)
            }
        } catch (e: TimeoutCancellationException) {
            emptyList()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
        // index acts as a generation number: if the repository has moved to a newer generation,
        // the songs are discarded. Map plus builds a new map, so the state receives a fresh value
        // and replaces any entry with the same id.
        if (this@TrackLoaderCoroutine.index == repository.topListGeneration && songs.isNotEmpty()) {
            repository.topListDetailsState.value = repository.topListDetails + (list.optString("id") to songs)
        }
    }

    // Loads the songs of the second and third top lists when they are not cached yet.
    suspend fun preloadTopListDetails(scope: CoroutineScope, repository: DiscoveryRepository, plugin: PluginInfo) {
        // take(3).drop(1) keeps positions 1 and 2: with five lists that is the second and third,
        // with two lists only the second, and with one list nothing, so awaitAll returns at once.
        val list = repository.topLists.take(3).drop(1).filter {
            val songs = repository.topListDetails[it.optString("id")]
            songs == null || songs.isEmpty()
        }.map { scope.async { fetchTopListSongs(repository, it, plugin) } }
        list.awaitAll()
    }

    suspend fun startPlayback(mainActivity: MainActivity, song: Song, hint: String) {
        // After a 600 ms pause, nothing happens unless index still equals currentIndex2.
        delay(600)
        if (this@TrackLoaderCoroutine.index == mainActivity.currentIndex2) {
            val nextIndex = mainActivity.currentTrackIndex()
            // The track sheet opens when there is no next index or five or more pending ids;
            // otherwise playback moves to the next index.
            if (nextIndex == null || mainActivity.pendingIds.size >= 5) {
                mainActivity.openTrackSheet(song, hint)
            } else {
                MainActivity.startPlayback(mainActivity, nextIndex, false, false, 0L, true, null, false, 236)
            }
        }
    }

    suspend fun loadArtistAlbums(mainActivity: MainActivity, plugin: PluginInfo, artist: JSONObject) {
        // The finally block clears the flag only while index matches albumRequestId, so a newer
        // request keeps its loading state.
        mainActivity.setLoading(true)
        try {
            val runtime = mainActivity.pluginHost().runtime
            // Arguments are the artist, page 1 and the works type; a result that is not a
            // JSONObject throws and lands in the general catch.
            val data = runtime.callPlugin(
                plugin.source,
                plugin.variables,
                "getArtistWorks",
                JSONArray().put(artist).put(1).put("album"),
                plugin.id,
            ) as? JSONObject ?: throw IllegalStateException("音源未返回专辑")
            val albums = data.optJSONArray("data") ?: JSONArray()
            val entries = ArrayList<JSONObject>()
            // At most 60 entries are read, and items that are not objects are skipped.
            for (i in 0 until minOf(albums.length(), 60)) {
                val album = albums.optJSONObject(i)
                if (album != null) {
                    entries.add(album)
                }
            }
            // Keeps entries without song info that have a non-blank title. If filtering removes
            // every raw entry, a notice is set instead of an empty, silent list.
            val list = entries.filter { !MediaJson.hasSongInfo(it) && !MediaJson.optTitleOrName(it).isBlank() }
            if (this@TrackLoaderCoroutine.index == mainActivity.requestCounter.intValue) {
                mainActivity.artistAlbums.value = list
                mainActivity.albumLoadingText.value = if (list.isEmpty() && entries.isNotEmpty()) "该音源把歌曲当作歌手作品返回，未显示为专辑" else ""
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Like the finally block, this reset is gated by the request id.
            if (this@TrackLoaderCoroutine.index == mainActivity.requestCounter.intValue) {
                mainActivity.artistAlbums.value = emptyList()
                mainActivity.albumLoadingText.value = ""
            }
        } finally {
            if (this@TrackLoaderCoroutine.index == mainActivity.requestCounter.intValue) {
                mainActivity.setLoading(false)
            }
        }
    }

    suspend fun loadLyrics(mainActivity: MainActivity, plugin: PluginInfo, song: Song) {
        val lyricsState = mainActivity.lyricsState
        val lyricLines = mainActivity.lyricLines
        // Visible lyrics are reset before fetching so the previous song's lines never linger.
        lyricLines.value = emptyList()
        mainActivity.lyricsSourceName.value = ""
        mainActivity.lyricsNotice.value = ""
        lyricsState.value = LyricsLoading
        try {
            val registry = mainActivity.lyricsSourceRegistry()
            var sourceKey = mainActivity.selectedLyricsSource.value
            // A remembered key that is neither "plugin" nor registered is treated as unset and
            // falls through to the automatic path.
            if (sourceKey != null && sourceKey != "plugin" && !registry.sources.containsKey(sourceKey)) {
                sourceKey = null
            }
            val lyrics: Lyrics? = if (sourceKey == "plugin") {
                ActivityLaunchCoroutine(mainActivity, plugin, song, LyricsTrigger.PLAYBACK)
            } else if (sourceKey != null) {
                val key: String = sourceKey
                // The source fetch runs on the IO dispatcher; an error result becomes an
                // exception, which ends in LyricsFailed.
                when (val result = withContext(Dispatchers.IO) { LyricsFetcher.fetch(key, song) }) {
                    is SourceLyricsFound -> result.lyrics
                    SourceLyricsMissing -> null
                    SourceLyricsError -> throw IllegalStateException("歌词源连接失败")
                }
            } else if (registry.sources.isEmpty()) {
                ActivityLaunchCoroutine(mainActivity, plugin, song, LyricsTrigger.PLAYBACK)
            } else {
                // Plugin lyrics and the configured sources compete; the plugin gets a time limit.
                val timeoutMs = mainActivity.pluginLyricsTimeoutMs
                val primary: suspend () -> Lyrics? = { ActivityLaunchCoroutine(mainActivity, plugin, song, LyricsTrigger.PLAYBACK) }
                val fallback: suspend () -> Lyrics? = { mainActivity.fetchSourceLyrics(song, registry) }
                // coroutineScope makes both attempts children of this call. A failure outcome
                // carries both attempts' results.
                when (val outcome = coroutineScope { raceLyrics(primary, timeoutMs, fallback) }) {
                    is RaceWinner -> outcome.value
                    is RaceFailure -> when {
                        // A source error fails. An empty source plus a plugin error also fails.
                        // Any other combination yields null, which ends as unavailable.
                        outcome.secondary is AttemptError -> throw IllegalStateException("歌词源连接失败")
                        outcome.secondary is AttemptEmpty && outcome.primary is AttemptError ->
                            throw IllegalStateException("插件歌词获取失败")
                        else -> null
                    }
                }
            }
            // A newer lyrics request has taken over, so this result is dropped without touching
            // state.
            if (this@TrackLoaderCoroutine.index != mainActivity.lyricsRequestId) {
                return
            }
            // Only lyrics with lines are shown; null or empty lyrics fall through to
            // LyricsUnavailable.
            if (lyrics != null && lyrics.hasLines()) {
                MainActivity.showLyrics(mainActivity, lyrics, this@TrackLoaderCoroutine.index)
                return
            }
            lyricLines.value = emptyList()
            lyricsState.value = LyricsUnavailable()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Errors are gated by the request id too, so a stale failure cannot overwrite newer
            // lyrics.
            if (this@TrackLoaderCoroutine.index == mainActivity.lyricsRequestId) {
                lyricLines.value = emptyList()
                lyricsState.value = LyricsFailed
            }
        }
    }

    suspend fun fetchPage(host: PluginHost, plugin: PluginInfo, action: PagedAction, page: Int): JSONObject {
        val result = host.runtime.callPlugin(
            plugin.source,
            plugin.variables,
            action.method,
            JSONArray().put(page),
            plugin.id,
        )
        val data = result as? JSONObject ?: throw IllegalStateException("音源未返回有效分页结果")
        // Accepted only when "data" exists, is not null and is a JSONArray; anything else throws.
        if (data.has("data") && !data.isNull("data") && data.opt("data") is JSONArray) {
            return data
        }
        throw IllegalStateException("音源返回的数据格式无效（缺少 data 数组）")
    }

    // Drives a linear 0..1 animation whose length in milliseconds is the stored index.
    suspend fun animateProgress(receiver: AnimationReceiver, item: AnimatedItem, state: AnimatedState) {
        var previous = 0f
        // animate reports cumulative values, so the difference from previous is passed on. Frames
        // at 0.25, 0.6 and 1.0 give deltas of 0.25, 0.35 and 0.4, which sum to 1.
        animate(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = tween(durationMillis = this@TrackLoaderCoroutine.index, easing = LinearEasing),
        ) { value, _ ->
            receiver.advanceBy(item, state, value - previous)
            previous = value
        }
    }
}
