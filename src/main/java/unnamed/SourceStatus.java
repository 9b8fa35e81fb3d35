/*
 * Where a lyric provider's lookup for the playing song stands, as the lyric-source page of the
 * player's settings sheet shows it: still querying, found (ready), nothing found, the request
 * failed (OK retries), or the provider has no lyrics for this kind of song.
 */
package unnamed;

public enum SourceStatus {
    LOADING,
    READY,
    EMPTY,
    FAILED,
    UNSUPPORTED
}
