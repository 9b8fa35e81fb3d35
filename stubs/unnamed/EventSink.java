/*
 * Stand-in for the media engine's track id generator as a container extractor hands it to the
 * readers of its streams: nextId moves to the next track id (trackId) and its text form
 * (formatId, prefixed with the program number when there is one); ensureInitialized checks that
 * nextId has run.
 */
package unnamed;

public final class EventSink {
    private static final int UNSET = Integer.MIN_VALUE;

    private final String prefix;
    private final int firstTrackId;
    private final int increment;
    public int trackId = UNSET;
    public String formatId;

    public EventSink(int programNumber, int firstTrackId, int increment) {
        this.prefix = programNumber != UNSET ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.increment = increment;
    }

    public EventSink(int firstTrackId, int increment) {
        this(UNSET, firstTrackId, increment);
    }

    public void nextId() {
        trackId = trackId == UNSET ? firstTrackId : trackId + increment;
        formatId = prefix + trackId;
    }

    public void ensureInitialized() {
        if (trackId == UNSET) {
            throw new IllegalStateException("nextId() must be called first");
        }
    }
}
