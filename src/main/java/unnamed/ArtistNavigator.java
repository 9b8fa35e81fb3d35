/*
 * What opens a song's artist page (CoroutineTask state 0): navigate(song, "artist", focus) with
 * the focus requester to go back to.
 */
package unnamed;

public interface ArtistNavigator {
    void navigate(Song song, String route, Callback3 originFocus);
}
