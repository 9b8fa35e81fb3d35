/*
 * What one lyric provider's lookup for a song came to (SourceFetchCoroutine's kind 4): a result
 * (SourceFound), nothing usable (SourceEmpty), or a failed request (SourceFailure).
 */
package unnamed

/** The provider found lyrics for the song. */
class SourceFound(@JvmField val result: SourceScore)

/** The provider answered, but with no lyrics that match the song. */
object SourceEmpty

/** The provider's request failed. */
object SourceFailure
