/*
 * The load state of the playing song's lyrics, as the lyric loader sets it and the player screens
 * read it: loading, loaded, failed, or unavailable (no lyrics found, with an optional message).
 * text is what the immersive panel shows in place of lyric lines (blank: its own fallback).
 */
package unnamed

sealed class LyricsState {
    open val text: String
        get() = ""
}

object LyricsLoading : LyricsState()

object LyricsLoaded : LyricsState()

object LyricsFailed : LyricsState()

class LyricsUnavailable(private val message: String? = null) : LyricsState() {
    override val text: String
        get() = message ?: ""

    override fun equals(other: Any?): Boolean = other is LyricsUnavailable && other.message == message

    override fun hashCode(): Int = message.hashCode()
}
