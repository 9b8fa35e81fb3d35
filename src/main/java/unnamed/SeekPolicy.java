/*
 * Whether a length heard from another source is only a trial clip of the song: at most a minute,
 * and (when the song's own length is known) more than half a minute shorter than it.
 */
package unnamed;

public final class SeekPolicy {
    private SeekPolicy() {
    }

    public static boolean allows(Song song, double seconds) {
        if (seconds <= 0.0d || seconds > 60.0d) return false;
        double full = song.getDurationSeconds();
        return full <= 0.0d || full - seconds > 30.0d;
    }

    /** Whether song can be looked up in other sources: it names a title to search by (other is the song it is matched against). */
    public static boolean f(Song song, Song other) {
        return !StringUtils.isBlank(song.getTitle()) && other != null;
    }
}
