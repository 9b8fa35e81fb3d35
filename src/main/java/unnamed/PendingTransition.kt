/*
 * The next song appended to the player ahead of its turn (MediaItemResolver, the gapless
 * prefetch): the queue's song and the song that answered for it, its plugin, the plugin's answer
 * and quality, the media item handed to the player, its queue position; once looked up, its lyric
 * source, the lyric lines and their state. The activity takes it over when the player moves on to
 * that item.
 */
package unnamed

data class PendingTransition(
    @JvmField val item: Song,
    @JvmField val song: Song,
    @JvmField val plugin: PluginInfo,
    @JvmField val result: org.json.JSONObject,
    @JvmField val quality: String,
    @JvmField val mediaItem: ItemInfo,
    @JvmField val position: Int,
    @JvmField val source: SourceScore?,
    @JvmField val items: List<Any?>,
    @JvmField val lyrics: LyricsState,
    @JvmField val isLoading: Boolean,
) {
    /** The watchdog's names: the queue's song and its position. */
    val track: Song get() = item
    val index: Int get() = position

    companion object {
        @JvmStatic
        fun withSource(transition: PendingTransition, source: SourceScore?, items: List<Any?>, lyrics: LyricsState): PendingTransition =
            transition.copy(source = source, items = items, lyrics = lyrics)
    }
}

/** The lyric lookup of the next song: its plugin's lyrics, or none. */
class SourceLookup(@JvmField val score: SourceScore?)

/** No lyrics looked up yet (the mask leaves the message at its default). */
class EmptyLyricState(message: String?, @Suppress("UNUSED_PARAMETER") mask: Int) : LyricsState() {
    override val text: String = message ?: ""
}

/** The lyric lines of a lookup (parsed off the main thread). */
fun loadLyricsPage(score: SourceScore): List<Any?> = score.getLines().toList()
