/*
 * A `TimedEntry` with two more immutable flags, explicit and offline, set once at construction.
 */
package unnamed;

public final class ExtendedTrack extends TimedEntry {
    public final boolean isExplicit;

    public final boolean isOffline;

    /**
     * The first eleven arguments pass unchanged to `TimedEntry`; only the two trailing booleans
     * are stored here.
     */
    public ExtendedTrack(String text, TrackKind track, long index, int position, long style2, TrackExtra build, String artist, String label, long start, long duration, boolean idSouce, boolean isExplicit, boolean isOffline) {
        super(text, track, index, position, style2, build, artist, label, start, duration, idSouce);
        this.isExplicit = isExplicit;
        this.isOffline = isOffline;
    }
}
