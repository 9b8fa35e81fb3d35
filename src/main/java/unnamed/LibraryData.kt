/*
 * The music library as one immutable value: favourite songs, recent plays (newest first),
 * the user's playlists, saved subjects and listen records. error is set when the stored file
 * could not be read; LibraryRepository then refuses every edit. Equality is by value, so an
 * edit that changes nothing is not written.
 */
package unnamed

data class LibraryData(
    @JvmField val favorites: List<Song> = emptyList(),
    @JvmField val recent: List<Song> = emptyList(),
    @JvmField val playlists: List<Playlist> = emptyList(),
    @JvmField val subjects: List<FavoriteItem> = emptyList(),
    @JvmField val listens: List<ListenRecord> = emptyList(),
    @JvmField val error: String? = null,
)

/** How often a song was played on each day (days since the epoch, UTC) and when it was last. */
data class ListenRecord(
    @JvmField val song: Song,
    @JvmField val dailyCounts: Map<Long, Int>,
    @JvmField val lastPlayed: Long,
)
