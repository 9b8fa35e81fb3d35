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
) {
    /** The playlists a library page path ("playlist:<id>") may name (NavigationSyncRoutine's name). */
    val candidates: List<Playlist>
        get() = playlists

    companion object {
        /**
         * The copy the Java callers make: each set bit of mask keeps that field (favorites 1,
         * recent 2, playlists 4, subjects 8, listens 16); the error is kept.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(library: LibraryData, favorites: List<*>?, recent: List<*>?, playlists: List<*>?, subjects: List<*>?, listens: List<*>?, mask: Int): LibraryData =
            library.copy(
                favorites = if (mask and 1 != 0) library.favorites else favorites as List<Song>,
                recent = if (mask and 2 != 0) library.recent else recent as List<Song>,
                playlists = if (mask and 4 != 0) library.playlists else playlists as List<Playlist>,
                subjects = if (mask and 8 != 0) library.subjects else subjects as List<FavoriteItem>,
                listens = if (mask and 16 != 0) library.listens else listens as List<ListenRecord>,
            )
    }
}

/** How often a song was played on each day (days since the epoch, UTC) and when it was last. */
data class ListenRecord(
    @JvmField val song: Song,
    @JvmField val dailyCounts: Map<Long, Int>,
    @JvmField val lastPlayed: Long,
)

/**
 * The library after one more play of song at now (epoch ms): today's count of the song's listen
 * record grows by one (a new record starts at one) and its last-played time moves to now; the
 * record moves to the front, so records stay ordered by last play.
 */
fun LibraryData.withListen(song: Song, now: Long): LibraryData {
    val day = now / 86_400_000L
    val old = listens.firstOrNull { it.song.key == song.key }
    val counts = (old?.dailyCounts ?: emptyMap()).toMutableMap()
    counts[day] = (counts[day] ?: 0) + 1
    return copy(listens = listOf(ListenRecord(song, counts, now)) + listens.filterNot { it.song.key == song.key })
}
