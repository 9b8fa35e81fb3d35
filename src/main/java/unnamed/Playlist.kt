/*
 * One of the library's playlists, as LibraryRepository reads and writes it: id, name, songs and
 * platform ("custom" for the user's own lists). The library screens, the home shelves and the
 * navigation read it; edits make copies.
 */
package unnamed

data class Playlist(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val songs: List<Song>,
    @JvmField val platform: String = "custom",
) {
    companion object {
        /** The copy the Java callers make: each set bit of mask keeps that field (name 2, songs 4). */
        @JvmStatic
        fun copy(playlist: Playlist, name: String?, songs: List<Song>?, mask: Int): Playlist =
            Playlist(
                playlist.id,
                if (mask and 2 != 0) playlist.name else name!!,
                if (mask and 4 != 0) playlist.songs else songs!!,
                playlist.platform,
            )
    }
}
