/*
 * Stand-in for the media engine's MP4 track description (the track an MP4 extractor reads from a
 * movie box, with its format and timescales). TrackSampleTable, the track's sample table, only holds it, and no
 * file has the extractor that fills one, so it carries nothing. The library's songs are Song.
 */
package unnamed;

public final class Track {
}
