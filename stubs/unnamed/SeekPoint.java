/*
 * Stand-in for the media engine's seek point: a time in microseconds and the byte position that
 * reading resumes from for it. START is time 0 at byte 0.
 */
package unnamed;

public final class SeekPoint {
    public static final SeekPoint START = new SeekPoint(0L, 0L);

    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
