/*
 * What one lyric provider's lookup for a song came to (SourceFetchCoroutine's kind 4; the lyric
 * loader calls them SourceLyricsFound/Missing/Error): a result (SourceFound), nothing usable
 * (SourceEmpty), or a failed request (SourceFailure). LyricsFetcher runs that lookup.
 */
package unnamed

sealed interface SourceResult

/** The provider found lyrics for the song. */
class SourceFound(@JvmField val result: SourceScore) : SourceResult {
    val lyrics: SourceScore get() = result
}

/** The provider answered, but with no lyrics that match the song. */
object SourceEmpty : SourceResult

/** The provider's request failed. */
object SourceFailure : SourceResult

/** One provider's lyric lookup for a song (a blocking call: run it off the main thread). */
object LyricsFetcher {
    @JvmStatic
    fun fetch(source: String, song: Song): SourceResult =
        SourceFetchCoroutine(source, song, null, 4).invokeSuspend(Unit) as SourceResult
}
