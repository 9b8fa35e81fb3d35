/*
 * What StartupTask's radio start (variant 2) names on the activity and the queue, joined to the
 * holders the radio's refill (MainActivityJob kind 2) already uses: the status line is cacheKey, the
 * loading flag controlsVisible, the candidates fetchContinuation, the recent keys
 * PlayerStore.relatedSongIds, the mix MediaHelper.mergeInterleaved, the library's songs
 * MediaHelper.collectPlayableTracks, the playing song's id currentItemId. Also the frame wait of
 * variant 0 and the preset list of variant 3, whose callers are out of the build.
 */
@file:Suppress("UNCHECKED_CAST")
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tv.prism.MainActivity

/** The radio's status line: the message the queue continuation shows (cacheKey). */
val MainActivity.radioStatus: MutableState<String> get() = cacheKey

/** The radio's preparing flag: the one the continuation shows while it fetches (controlsVisible). */
fun MainActivity.setRadioLoading(loading: Boolean) = setControlsVisible(loading)

/** The radio's recommended songs and whether discovery was unavailable (fetchContinuation). */
suspend fun MainActivity.loadRadioCandidates(): Any = fetchContinuation()

/** The id of the song the player was handed last (currentItemId). */
val MainActivity.currentTrackId: String get() = currentItemId

/** The play mode as its position in EntryRecord.VALUES (the order the mode step goes through). */
val MainActivity.playMode: ReadOnlyState<Int> get() = object : ReadOnlyState<Int> {
    override fun getValue(): Int = EntryRecord.VALUES.indexOf(getPlayMode())
}

/** Where the radio's queue starts playing: where playback is to continue (seekTarget). */
var MainActivity.radioResumePosition: Long
    get() = seekTarget
    set(value) { seekTarget = value }

/**
 * Plays the radio queue the radio start built around the playing song: the player keeps that song
 * when it holds it (the queue is saved), else the queue's first song plays from radioResumePosition.
 */
fun MainActivity.playRadioQueue() {
    if (hasActivePlayback() && PlayerStore.queue().firstOrNull()?.id == currentItemId) saveResumeState()
    else startPlayback(0, position = seekTarget)
}

/** The queue index the player store plays (updateQueueIndex). */
fun MainActivity.Companion.selectQueueIndex(index: Int) = MainActivity.updateQueueIndex(index)

/** Plays a radio mix as the queue from index, with the radio on so the continuation refills it. */
fun MainActivity.Companion.playQueue(activity: MainActivity, songs: List<Song>, index: Int, mask: Int) {
    PlayerStore.radioMode.value = "radio"
    PlayerStore.replaceQueue(songs)
    activity.startPlayback(index, position = activity.seekTarget)
}

/** The playable songs of the library (favourites, recent plays, playlists) from enabled plugins. */
fun libraryTracks(library: LibraryData, plugins: List<PluginInfo>): List<Song> =
    MediaHelper.collectPlayableTracks(library, plugins) as List<Song>

/**
 * The radio's mix (MediaHelper.mergeInterleaved): liked and discovered songs interleaved, those whose
 * key is in exclude left out; flags 0x20 allow 60 songs, 0x10 drop the exclusion (null).
 */
fun buildMix(liked: List<Song>, discovered: List<Song>, recentKeys: List<String>, exclude: Set<String>?, flags: Int): List<Song> =
    MediaHelper.mergeInterleaved(ArrayList<Any?>(liked), discovered, recentKeys, exclude ?: emptySet<String>(), flags) as List<Song>

fun trackKey(song: Song): String = MediaHelper.trackKey(song)

/** The current queue index as an observable int's value. */
val IntCell.value: Int get() = intValue

/** The radio switch as a Boolean: on is PlayerStore's "radio" mode. */
class RadioSwitch {
    var value: Boolean
        get() = PlayerStore.isRadioActive()
        set(on) { PlayerStore.radioMode.value = if (on) "radio" else null }
}

/** A frame's wait under the name variant 0 calls it (withFrameNanos). */
suspend fun <R> FrameClocks.Clock.withFrame(onFrame: (Long) -> R): R = withFrameNanos(onFrame)

/**
 * Variant 0's target, a node that gained the focus (StateSyncController, out of the build): after a
 * frame its focused bounds are brought into view; forced is the node's shared local flag.
 */
interface ViewState {
    suspend fun bringIntoView(forced: Boolean)
}

class ViewStateAction(@JvmField val forced: Boolean, @JvmField val state: ViewState, @JvmField val kind: Int)

suspend fun collectViewState(state: ViewState, action: ViewStateAction) = state.bringIntoView(action.forced)

/** Variant 3's presets the index steps through once a minute; whoever shows them fills the list. */
object RotationPresets {
    @JvmField val items: MutableList<Any?> = ArrayList()
}

/**
 * Starts the radio (StartupTask variant 2) on the activity's scope, the playing song kept first
 * when forced; a start still preparing (the loading flag is on) is not doubled.
 */
fun MainActivity.startRadio(forced: Boolean): kotlinx.coroutines.Job? {
    if (controlsVisible.value) return null
    return lifecycleScope.launch { StartupTask(this@startRadio, forced, 2).run() }
}
