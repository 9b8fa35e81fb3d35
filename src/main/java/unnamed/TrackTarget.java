/*
 * Another source's song chosen to stand for the queue's song with the given key; active until the
 * player first reports it ready, when it is either pinned for that key or searched further.
 */
package unnamed;

public final class TrackTarget {
    public final Song song;
    public final String key;
    public final boolean active;

    public TrackTarget(Song song, String key, boolean active) {
        this.song = song;
        this.key = key;
        this.active = active;
    }
}
