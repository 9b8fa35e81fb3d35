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
