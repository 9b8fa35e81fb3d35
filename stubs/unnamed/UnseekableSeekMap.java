/*
 * Stand-in for the media engine's seek map of a stream that can only be read from its start: every
 * seek goes to time 0 at byte 0.
 */
package unnamed;

public class UnseekableSeekMap implements ExtractorSeekMap {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }

    public UnseekableSeekMap() {
        this(-9223372036854775807L);
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        return new SeekPoints(SeekPoint.START, SeekPoint.START);
    }
}
