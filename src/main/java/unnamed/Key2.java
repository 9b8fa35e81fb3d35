/*
 * One shelf of the home page: its id ("frequent", "favorites", "recent", "playlists"), its title,
 * and either songs or playlists. itemKeys holds the key of each item in order (a song's key, a
 * playlist's id): the home rows name their focus requesters "home:<id>:<item key>" and keep the
 * focused item per shelf by it, and a shelf with no keys gets no row. The constructor takes the
 * caller's mask of defaulted values: bit 4 leaves songs empty, bit 8 leaves playlists empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Key2 extends TaggedItem {
    public final String id;
    public final String title;
    public final List<Song> songs;
    public final List<Playlist> playlists;
    public final ArrayList<String> itemKeys;

    /** The item keys a shelf's row is keyed by (ShellContentLambda). */
    public final ArrayList<String> labels;
    /** The playlists as the shelf's stacked cards (CrashTraceListPage): their names and songs. */
    public final List<Album> filters;

    public Key2(String id, String title, List<Song> songs, List<Playlist> playlists, int defaults) {
        super(id);
        this.id = id;
        this.title = title;
        this.songs = (defaults & 4) != 0 || songs == null ? Collections.emptyList() : songs;
        this.playlists = (defaults & 8) != 0 || playlists == null ? Collections.emptyList() : playlists;
        this.itemKeys = new ArrayList<>(this.songs.size() + this.playlists.size());
        for (Song song : this.songs) {
            itemKeys.add(song.getKey());
        }
        this.filters = new ArrayList<>(this.playlists.size());
        for (Playlist playlist : this.playlists) {
            itemKeys.add(playlist.id);
            filters.add(new Album(playlist.name, playlist.songs, playlist));
        }
        this.labels = itemKeys;
    }
}
