/*
 * What the song that plays counts for in the library: its history entry (the song as the queue
 * holds it, the media id it plays under, and whether it is recorded among recent plays), set when
 * its address plays and cleared when that fails; PlaybackStartedTask records it once playback runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tv.prism.MainActivity

class HistoryEntry(@JvmField val song: Song, @JvmField val mediaId: String, @JvmField val record: Boolean)

object PlaybackTracker {
    @Volatile
    private var entry: HistoryEntry? = null

    @JvmStatic
    fun setHistoryEntry(historyEntry: HistoryEntry?) {
        entry = historyEntry
    }

    @JvmStatic
    fun historyEntry(): HistoryEntry? = entry
}

/**
 * Launched when a song starts: once the player has played it for a moment (its state ready and
 * playing, within 30 s), records it among the recent plays if its history entry says so.
 */
class PlaybackStartedTask(
    private val activity: MainActivity,
    private val song: Song,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repeat(60) {
            val player = activity.getPlayer() ?: return
            val entry = PlaybackTracker.historyEntry()
            if (entry != null && entry.mediaId == song.id && player.isPlaying()) {
                if (entry.record) activity.recordRecentPlay(entry.song)
                return
            }
            delay(500L)
        }
    }
}
